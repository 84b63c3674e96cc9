/*
 * The board is serialized and stored under key on every call. The cross handler runs only when
 * autoCheck is set. onSolved receives the board only when the argument is exactly Boolean.TRUE.
 */
package unnamed;

import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs when a gesture ends, with whether it solved the board: saves the board under its key,
 * checks the mistakes when checking is automatic, and on the step to solved calls onSolved.
 */
public final class SaveAction implements Function1<Object, Object> {
    public final SharedPreferences prefs;
    public final String key;
    public final PuzzleBoard board;
    public final boolean autoCheck;
    public final CrossHandler onCross;
    public final Function1 onSolved;

    public SaveAction(SharedPreferences prefs, String key, PuzzleBoard board, CellTapHandler onCellTap, boolean autoCheck, CrossHandler onCross,
            Function1 onSolved) {
        this.prefs = prefs;
        this.key = key;
        this.board = board;
        this.autoCheck = autoCheck;
        this.onCross = onCross;
        this.onSolved = onSolved;
    }

    @Override
    public final Object invoke(Object solvedStep) {
        // Saving comes first, so the stored text is written before either callback runs; apply
        // writes the preferences asynchronously.
        this.prefs.edit().putString(this.key, this.board.serialize()).apply();
        if (this.autoCheck) {
            this.onCross.invoke();
        }
        // A null or non-Boolean argument counts as not solved.
        if (Boolean.TRUE.equals(solvedStep)) {
            this.onSolved.invoke(this.board);
        }
        return Unit.INSTANCE;
    }
}
