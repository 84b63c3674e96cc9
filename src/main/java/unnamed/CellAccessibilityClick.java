/*
 * Handles a cell's accessibility click by tapping the cell with mode 0. Only when tapCell returns
 * true does it pass the result of updateSolvedState to the current onFinished callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A cell's accessibility actions, by kind: 0 taps the cell, then reports the board's solved step. */
public final class CellAccessibilityClick implements Action {
    public final byte kind;
    public final int index;
    public final PuzzleBoard board;
    public final MutableState onFinished;

    public CellAccessibilityClick(byte kind, int index, PuzzleBoard board, MutableState onFinished) {
        this.kind = kind;
        this.index = index;
        this.board = board;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.board.tapCell(this.index, 0)) {
                    ((Function1) this.onFinished.getValue()).invoke(this.board.updateSolvedState());
                }
                // TRUE is returned whether or not the tap did anything.
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
