/*
 * Runs an action chosen by kind on a captured target; only kind 3 is handled, and there the target
 * is a SoundPlayer.
 */
package unnamed;

/** App actions run as Runnables. Kind 3: a SoundPlayer gives up audio focus after losing it for good. */
public final class AbandonAudioFocusTask implements Runnable {
    public final Object target;
    public final byte kind;

    public AbandonAudioFocusTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                SoundPlayer player = (SoundPlayer) this.target;
                // The flags are cleared after the request is abandoned, and updateMusic runs last
                // so that it sees them cleared.
                player.audioManager.abandonAudioFocusRequest(player.focusRequest);
                player.hasFocus = false;
                player.paused = false;
                player.updateMusic(false);
                return;
            }
        }
    }
}
