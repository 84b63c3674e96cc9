package unnamed;

/** Stand-in for the UI toolkit's initial value blocks, picked by kind. */
public final class InitialValueLambda implements Action {
    public final byte kind;

    public InitialValueLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 17:
                return new ListController(0);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
