/*
 * Runs one board action for a history button, then brings the rest of the state in line with the
 * changed board. The action must run first, so that the validity check, the cleared mistakes state
 * and the saved string all describe the board after the change.
 */
package unnamed;

import android.content.SharedPreferences;
import kotlin.Unit;

/**
 * A history button's click, by kind: 0 runs the board action (undo or redo), plays the tap sound,
 * checks the board again, clears the crossed-out marks and saves the board under its key.
 */
public final class ButtonAction implements Action {
    public final Action action;
    public final SoundPlayer sound;
    public final SharedPreferences prefs;
    public final String key;
    public final PuzzleBoard board;
    public final MutableState mistakes;
    public final byte kind;

    public ButtonAction(Action action, SoundPlayer sound, SharedPreferences prefs, String key, PuzzleBoard board, MutableState mistakes, byte kind) {
        this.action = action;
        this.sound = sound;
        this.prefs = prefs;
        this.key = key;
        this.board = board;
        this.mistakes = mistakes;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                this.sound.playSound(this.sound.tapSoundId);
                this.board.updateValidity();
                this.mistakes.setValue(null);
                this.prefs.edit().putString(this.key, this.board.serialize()).apply();
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 is rejected with an exception.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
