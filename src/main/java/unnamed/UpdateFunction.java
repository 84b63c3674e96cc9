/*
 * Kind 20 returns the target board's hasPendingChanges result. The constructor does not check the
 * kind, so any other kind throws IllegalStateException at the first invoke.
 */
package unnamed;

/** A board's derived value, picked by kind. */
public final class UpdateFunction implements Action {
    public final Object target;
    public final byte kind;

    public UpdateFunction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 20:
                return ((PuzzleBoard) this.target).hasPendingChanges();
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
