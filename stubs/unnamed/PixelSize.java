package unnamed;

/** Stand-in for the UI toolkit's int size: width high, height low. */
public final class PixelSize {
    public final long packed;

    public PixelSize(long packed) {
        this.packed = packed;
    }
}
