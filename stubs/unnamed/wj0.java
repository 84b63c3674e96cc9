package unnamed;

/** Stand-in for the UI toolkit's merged default-value lambdas, told apart by kind. */
public final class wj0 {
    public final byte kind;

    public wj0(byte kind) {
        this.kind = kind;
    }
}
