/*
 * Writes one of two values into a shared dialog state when invoked; the kind byte given at
 * construction chooses the value.
 */
package unnamed;

import kotlin.Unit;

/** Actions on a screen's dialog state, by kind: 2 dismisses the offer of another progress, 5 asks to reset the grid. */
public final class DialogStateAction implements Action {
    public static final String RESET = "reset";

    public final MutableState state;
    public final byte kind;

    public DialogStateAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                // Null hides the confirm panel, since GameScreen shows it only while the state is
                // non-null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(RESET);
                return Unit.INSTANCE;
            default:
                // Kinds other than 2 and 5 are rejected rather than ignored.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
