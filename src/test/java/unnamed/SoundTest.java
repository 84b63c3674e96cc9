/*
 * Drives SoundPlayer against Robolectric's shadows of the sound pool, audio manager, media
 * extractor, codec and audio track. Short sounds go through the sound pool at the square of
 * soundVolume. updateMusic weighs audioEnabled, menuMode, other music playing and audio focus,
 * keeping the current player in track and its kind in mode. Decoded clips are cached in
 * playingTracks and written on a thread named "music", and the @After method turns audio off so
 * that thread ends between tests. Volumes persist through the preferences given to the
 * constructor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    /**
     * TAP and CONFIRM key the sound pool's recorded playbacks, while MENU and GAME are the raw
     * music resources opened below and the keys of playingTracks.
     */
    static final int MENU = 0x7f090001, GAME = 0x7f090002, TAP = 0x7f090003, CONFIRM = 0x7f090004;
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * One preferences file lets a second SoundPlayer read back what the first one saved.
     */
    final SharedPreferences prefs = context.getSharedPreferences("sound", 0);
    final SoundPlayer player = new SoundPlayer(context, prefs);
    /**
     * Shadow of the player's own AudioManager, used to fake other music and to inspect focus
     * requests.
     */
    final ShadowAudioManager audio = shadowOf(player.audioManager);

    @After
    public void stopMusic() {
        player.audioEnabled = false;
        player.updateMusic(false);
    }

    @Test
    public void tapAndConfirmPlayAtTheSquaredVolume() {
        player.playSound(player.tapSoundId);
        player.playSound(player.confirmSoundId);
        // 0.49 is 0.7 squared: the recorded playback volume is the square of soundVolume.
        assertEquals(0.49f, shadowOf(player.soundPool).getResourcePlaybacks(TAP).get(0).leftVolume, 1e-6f);
        assertEquals(0.49f, shadowOf(player.soundPool).getResourcePlaybacks(CONFIRM).get(0).rightVolume, 1e-6f);
        player.soundVolume.setFloatValue(0f);
        player.playSound(player.tapSoundId);
        // At volume 0 the sound is not played at all, so the count stays at 1.
        assertEquals(1, shadowOf(player.soundPool).getResourcePlaybacks(TAP).size());
    }

    @Test
    public void saveVolumesStoresBothAndAppliesTheMusicVolume() {
        player.audioEnabled = true;
        player.updateMusic(true);
        player.soundVolume.setFloatValue(0.3f);
        player.musicVolume.setFloatValue(0.8f);
        player.saveVolumes();
        // The track gets 0.8 squared, 0.64, while the preferences keep the raw 0.3 and 0.8.
        assertEquals(0.64f, player.track.volume, 1e-6f);
        SoundPlayer reopened = new SoundPlayer(context, prefs);
        assertEquals(0.3f, reopened.soundVolume.getFloatValue(), 0f);
        assertEquals(0.8f, reopened.musicVolume.getFloatValue(), 0f);
        // Music volume zero drops the track and gives focus back.
        player.musicVolume.setFloatValue(0f);
        player.saveVolumes();
        assertNull(player.track);
        // The abandoned request is the player's own focusRequest, the same one it requested.
        assertSame(player.focusRequest, audio.getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void musicFollowsTheScreenMuteAndFocus() {
        audio.setIsMusicActive(true);
        player.audioEnabled = true;
        // While the shadow reports other music playing, updateMusic starts nothing.
        player.updateMusic(true);
        assertEquals(MusicTrack.NONE, player.mode);
        audio.setIsMusicActive(false);
        player.updateMusic(true);
        // Once no other music plays, focus is requested with focusRequest and the menu track
        // starts.
        assertSame(player.focusRequest, audio.getLastAudioFocusRequest().audioFocusRequest);
        assertEquals(MusicTrack.MENU, player.mode);
        MusicPlayer menu = player.track;
        player.menuMode = false;
        // Leaving menu mode replaces the track with a new one in LOOP mode.
        player.updateMusic(false);
        assertEquals(MusicTrack.LOOP, player.mode);
        assertTrue(menu.isPlaying);
        assertNotSame(menu, player.track);
        // Focus changes: ducking mutes, a transient loss pauses, a gain restores, a loss gives focus up.
        AudioManager.OnAudioFocusChangeListener focus = player.focusRequest.getOnAudioFocusChangeListener();
        focus.onAudioFocusChange(-3);
        assertEquals(0f, player.track.volume, 0f);
        focus.onAudioFocusChange(-2);
        assertEquals(MusicTrack.NONE, player.mode);
        focus.onAudioFocusChange(1);
        assertEquals(MusicTrack.LOOP, player.mode);
        // After the duck set the volume to 0, regaining focus restores the squared music level,
        // 0.25.
        assertEquals(0.25f, player.track.volume, 1e-6f);
        focus.onAudioFocusChange(-1);
        assertEquals(MusicTrack.NONE, player.mode);
        assertFalse(player.hasFocus);
        assertSame(player.focusRequest, audio.getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void musicIsDecodedOnceAndLoopedOnTheMusicThread() throws Exception {
        // The extractor hands out 0.5 s of 16 kHz mono, the decoder copies it through as PCM.
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw" + offset);
        for (int id : new int[] {MENU, GAME}) {
            AssetFileDescriptor fd = context.getResources().openRawResourceFd(id);
            MediaFormat format = MediaFormat.createAudioFormat("audio/vorbis", 16000, 1);
            format.setLong("durationUs", 500000L);
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()), format, new byte[16000]);
        }
        // Input and output buffers hold 4096 bytes, and the codec copies each input buffer
        // unchanged into its output.
        ShadowMediaCodec.addDecoder("audio/vorbis", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        List<String> writers = new CopyOnWriteArrayList<>();
        // Records the name of the thread writing each buffer to an AudioTrack; the list is
        // thread-safe because those writes happen off the test thread.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> writers.add(Thread.currentThread().getName()));
        player.audioEnabled = true;
        player.updateMusic(true);
        // Polls for up to 5 s until five writes have arrived.
        for (int i = 0; i < 500 && writers.size() < 5; i++) Thread.sleep(10);
        assertTrue(writers.size() >= 5);
        // The first write comes from the thread named music, not from the test thread.
        assertEquals("music", writers.get(0));
        DecodedAudioClip menuClip = (DecodedAudioClip) player.playingTracks.get(MENU);
        assertEquals(16000, menuClip.b);
        player.menuMode = false;
        // Switching to game and back to menu must reuse the decoded menu clip.
        player.updateMusic(false);
        player.menuMode = true;
        player.updateMusic(false);
        // Waits for the restarted menu track to open its AudioTrack before comparing.
        for (int i = 0; i < 500 && player.track.audioTrack == null; i++) Thread.sleep(10);
        // Same instance: the menu clip was decoded once and kept in playingTracks.
        assertSame(menuClip, player.playingTracks.get(MENU));
        // Stopping ends the music threads.
        player.audioEnabled = false;
        player.updateMusic(false);
        boolean running = true;
        for (int i = 0; i < 500 && running; i++) {
            Thread.sleep(10);
            // Polls for up to 5 s until no live thread is named music.
            running = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("music"));
        }
        assertFalse(running);
    }
}
