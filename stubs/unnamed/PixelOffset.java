package unnamed;

/** Stand-in for the UI toolkit's int offset: x high, y low. */
public final class PixelOffset {
    public final long packed;

    public PixelOffset(long packed) {
        this.packed = packed;
    }
}
