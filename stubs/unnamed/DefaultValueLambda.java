package unnamed;

/** Stand-in for the UI toolkit's merged default-value lambdas, told apart by kind. */
public final class DefaultValueLambda {
    public final byte kind;

    public DefaultValueLambda(byte kind) {
        this.kind = kind;
    }
}
