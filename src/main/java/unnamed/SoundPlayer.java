/*
 * Plays short effects through a SoundPool and one music track, with both volumes stored in
 * SharedPreferences. Callers set audioEnabled, muted, paused and menuMode, then call updateMusic.
 * updateMusic requests or abandons audio focus, picks the track for the current state, and applies
 * the volume. saveVolumes persists both volumes and reruns updateMusic with a focus request.
 * Effect and music volumes are squared before use.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class SoundPlayer {
    public final AudioAttributes attributes;
    public final AudioFocusRequest focusRequest;
    public final AbandonAudioFocusTask focusListener;
    /**
     * True only while a focus request has been granted and not yet abandoned.
     */
    public boolean hasFocus;
    public final Handler handler;
    public final FloatState musicVolume;
    public MusicPlayer track;
    /**
     * The track choice currently in effect. updateMusic compares against it, so the player is
     * swapped only when the choice changes.
     */
    public MusicTrack mode = MusicTrack.NONE;
    public boolean menuMode = true;
    public boolean audioEnabled;
    public boolean muted;
    public boolean paused;
    public final Context context;
    public final SharedPreferences prefs;
    public final FloatState soundVolume;
    public final SoundPool soundPool;
    public final int tapSoundId;
    public final int confirmSoundId;
    public final ConcurrentHashMap playingTracks;
    public final AudioManager audioManager;

    public SoundPlayer(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.prefs = sharedPreferences;
        this.soundVolume = new FloatState(sharedPreferences.getFloat("soundVolume", 0.7f));
        this.musicVolume = new FloatState(sharedPreferences.getFloat("musicVolume", 0.5f));
        AudioAttributes build = new AudioAttributes.Builder().setUsage(14).setContentType(2).build();
        this.attributes = build;
        // At most four effects play at once.
        this.soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(build).build();
        // raw resource ids
        this.tapSoundId = this.soundPool.load(context, 2131296259, 1);
        this.confirmSoundId = this.soundPool.load(context, 2131296260, 1);
        this.playingTracks = new ConcurrentHashMap();
        // Focus-change callbacks are delivered on this main-looper handler.
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        this.audioManager = audioManager;
        this.focusRequest = new AudioFocusRequest.Builder(1).setAudioAttributes(build).setOnAudioFocusChangeListener(new AudioFocusChangeHandler(this), handler).build();
        this.focusListener = new AbandonAudioFocusTask(this, (byte) 3);
    }

    public final void playSound(int soundId) {
        // The stored volume is squared, so 0.7 plays at 0.49. A volume of 0 plays nothing.
        float volume = this.soundVolume.getFloatValue() * this.soundVolume.getFloatValue();
        if (volume > 0.0f) {
            this.soundPool.play(soundId, volume, volume, 1, 0, 1.0f);
        }
    }

    public final void saveVolumes() {
        this.prefs.edit().putFloat("soundVolume", this.soundVolume.getFloatValue()).putFloat("musicVolume", this.musicVolume.getFloatValue()).apply();
        updateMusic(true);
    }

    /**
     * With requestFocus false, this call never asks for focus, but it still releases focus when
     * music is no longer wanted.
     */
    public final void updateMusic(boolean requestFocus) {
        MusicTrack nextMode;
        boolean wantsMusic = this.audioEnabled && this.musicVolume.getFloatValue() > 0.0f;
        if (!wantsMusic && this.hasFocus) {
            this.audioManager.abandonAudioFocusRequest(this.focusRequest);
            this.hasFocus = false;
            this.paused = false;
        } else if (wantsMusic && !this.hasFocus && requestFocus && !this.audioManager.isMusicActive()) {
            // Focus is requested only when no other music is active. A result of 1 counts as
            // granted, and any other result leaves hasFocus false.
            this.hasFocus = this.audioManager.requestAudioFocus(this.focusRequest) == 1;
        }
        // Trace: audio enabled, volume 0.5, focus held, not paused and menuMode true gives MENU. A
        // music volume of 0 gives NONE.
        if (!wantsMusic || !this.hasFocus || this.paused) {
            nextMode = MusicTrack.NONE;
        } else if (this.menuMode) {
            nextMode = MusicTrack.MENU;
        } else {
            nextMode = MusicTrack.LOOP;
        }
        // On a change, the old player's AudioTrack is paused and flushed before the player is
        // replaced. Errors from those calls are swallowed, so the switch still happens.
        if (nextMode != this.mode) {
            MusicPlayer musicPlayer = this.track;
            if (musicPlayer != null) {
                musicPlayer.isPlaying = true;
                AudioTrack audioTrack = musicPlayer.audioTrack;
                if (audioTrack != null) {
                    try {
                        audioTrack.pause();
                        audioTrack.flush();
                    } catch (Throwable ignored) {
                    }
                }
            }
            this.mode = nextMode;
            // The mapping depends on MusicTrack's declaration order: 0 gives no track, 1 and 2 each give
            // one track. Reordering the constants changes which track plays.
            int ordinal = nextMode.ordinal();
            MusicPlayer nextTrack;
            if (ordinal == 0) {
                nextTrack = null;
            } else if (ordinal == 1) {
                nextTrack = new MusicPlayer(this.context, 2131296257, Objects.requireNonNull(this.attributes), this.playingTracks);
            } else if (ordinal == 2) {
                nextTrack = new MusicPlayer(this.context, 2131296258, Objects.requireNonNull(this.attributes), this.playingTracks);
            } else {
                Logger.d();
                return;
            }
            this.track = nextTrack;
        }
        // muted overrides the stored volume. Otherwise the volume is squared, so 0.5 becomes 0.25.
        // The volume is applied on every call, even when the track did not change.
        float volume = this.muted ? 0.0f : this.musicVolume.getFloatValue() * this.musicVolume.getFloatValue();
        MusicPlayer musicPlayer2 = this.track;
        if (musicPlayer2 != null) {
            musicPlayer2.volume = volume;
            AudioTrack audioTrack = musicPlayer2.audioTrack;
            if (audioTrack != null) {
                audioTrack.setVolume(volume);
            }
        }
    }
}
