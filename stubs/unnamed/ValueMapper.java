package unnamed;

/** Stand-in for the UI toolkit's small function objects, picked by kind. Kind 0 is the linear easing. */
public final class ValueMapper {
    public final byte kind;

    public ValueMapper(byte kind) {
        this.kind = kind;
    }

    public final float map(float fraction) {
        switch (this.kind) {
            case 0:
                return fraction;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
