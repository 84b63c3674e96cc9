package unnamed;

/** Stand-in for the UI toolkit's offset: two floats in a long, x high. */
public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    // Axis 1 keeps x, axis 2 keeps y; the other part is zero.
    public static long axis(int axis, long offset) {
        return axis == 1 ? Offsets.pack(Offsets.x(offset), 0f) : Offsets.pack(0f, Offsets.y(offset));
    }

    public static long times(long offset, float factor) {
        return Offsets.pack(Offsets.x(offset) * factor, Offsets.y(offset) * factor);
    }
}
