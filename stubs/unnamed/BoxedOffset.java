package unnamed;

/** Stand-in for the UI toolkit's boxed offset: two floats packed in a long. */
public final class BoxedOffset {
    public final long packedValue;

    public BoxedOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
