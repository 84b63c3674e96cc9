/*
 * Wraps a PuzzleBoard receiver and dispatches on kind to one of its methods, through either the
 * one-argument or the no-argument invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A bound reference to a board method, picked by kind; invoking it calls the method: 2 text, 6
 * undo, 7 redo.
 */
public final class FunctionRef implements Function1<Object, Object>, Action {
    public final Object receiver;
    public final String name;
    public final byte kind;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        // Only the receiver, name and kind are kept; the other constructor arguments are not
        // stored.
        this.receiver = receiver;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 2:
                // The argument must be an int array, or the cast throws ClassCastException.
                return ((PuzzleBoard) this.receiver).text((int[]) argument);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6:
                ((PuzzleBoard) this.receiver).undo();
                return kotlin.Unit.INSTANCE;
            case 7:
                ((PuzzleBoard) this.receiver).redo();
                return kotlin.Unit.INSTANCE;
            default:
                // Calling with the wrong arity for a kind, such as kind 2 with no argument, throws
                // here.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
