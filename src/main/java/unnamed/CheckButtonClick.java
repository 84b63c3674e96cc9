/*
 * Records the current cells on the board's completeStack, then closes the dialog, then runs the
 * action, so the action sees both the recorded cells and a closed dialog.
 */
package unnamed;

import kotlin.Unit;

/**
 * The click of a board's label button ("Check"): the cells are kept as checked (so the board has
 * no pending changes until it changes again), the dialog is closed and the action runs.
 */
public final class CheckButtonClick implements Action {
    public final Action action;
    public final MutableState dialog;
    public final PuzzleBoard board;
    public final String label;

    public CheckButtonClick(Action action, MutableState dialog, PuzzleBoard board, String label) {
        this.action = action;
        this.dialog = dialog;
        this.board = board;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        this.board.completeStack.add(this.board.getCells());
        this.dialog.setValue(null);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
