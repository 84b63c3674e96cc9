package unnamed;

/** Stand-in for the UI toolkit's boxed offset: two floats packed in a long. */
public final class ih0 {
    public final long packedValue;

    public ih0(long packedValue) {
        this.packedValue = packedValue;
    }
}
