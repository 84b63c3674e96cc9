package unnamed;

/**
 * Stand-in for the UI toolkit's small function objects, picked by kind: 0 the linear easing, 1
 * start and 2 center alignments.
 */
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

    // the offset of size within space
    public final int align(int size, int space) {
        switch (this.kind) {
            case 1:
                return 0;
            case 2:
                return (space - size) / 2;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
