/*
 * Wraps the per-change tap handler so that, under manual checking, crossed-out marks do not stay
 * on after the board changes.
 */
package unnamed;

import kotlin.Unit;

/**
 * Runs on each change a gesture makes: the tap handler, then the crossed-out marks are cleared
 * unless checking is automatic (SaveAction checks again when the gesture ends).
 */
public final class CellTapAction implements Action {
    public final CellTapHandler onCellTap;
    public final boolean autoCheck;
    public final MutableState mistakes;

    public CellTapAction(CellTapHandler onCellTap, boolean autoCheck, CrossHandler onCross, MutableState mistakes) {
        this.onCellTap = onCellTap;
        this.autoCheck = autoCheck;
        this.mistakes = mistakes;
    }

    @Override
    public final Object invoke() {
        this.onCellTap.invoke();
        // Clearing is skipped when autoCheck is on, and the state is written only if it holds
        // something.
        if (!this.autoCheck && this.mistakes.getValue() != null) {
            this.mistakes.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
