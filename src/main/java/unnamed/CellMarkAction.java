/*
 * Sets one cell to the given mark through fillCells and hands the fillCells result to whatever
 * callback onFinished holds at click time.
 */
package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function1;

/** A cell's custom action: sets the cell to a mark (1 wall, 2 open, 0 unknown), then reports the solved step. */
public final class CellMarkAction implements Action {
    public final PuzzleBoard board;
    public final int index;
    public final int mark;
    public final MutableState onFinished;

    public CellMarkAction(PuzzleBoard board, int index, int mark, MutableState onFinished) {
        this.board = board;
        this.index = index;
        this.mark = mark;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke() {
        ((Function1) this.onFinished.getValue()).invoke(this.board.fillCells(this.mark, Collections.singletonList(this.index)));
        // The result is TRUE whatever fillCells reports.
        return Boolean.TRUE;
    }
}
