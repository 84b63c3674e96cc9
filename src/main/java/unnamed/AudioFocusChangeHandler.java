/*
 * Maps each focus change onto the player's muted and paused flags, then lets the player update its
 * music.
 */
package unnamed;

import android.media.AudioManager;

/** SoundPlayer's audio focus listener, called on the main looper. */
public final class AudioFocusChangeHandler implements AudioManager.OnAudioFocusChangeListener {
    public final SoundPlayer player;

    public AudioFocusChangeHandler(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public final void onAudioFocusChange(int change) {
        SoundPlayer player = this.player;
        // -3 is AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, -2 AUDIOFOCUS_LOSS_TRANSIENT, -1 AUDIOFOCUS_LOSS; 1 (gain) clears both.
        player.muted = change == -3;
        player.paused = change == -2;
        if (change == -1) {
            // A permanent loss also clears both flags, but it hands control to focusListener and
            // returns without calling updateMusic.
            player.focusListener.run();
            return;
        }
        player.updateMusic(false);
    }
}
