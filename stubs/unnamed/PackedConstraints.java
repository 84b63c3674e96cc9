package unnamed;

/** Stand-in for the UI toolkit's constraints: reads the values that ConstraintsFactory packs. */
public final class PackedConstraints {
    /**
     * Each value sits in a fixed 16-bit field here, while the toolkit's constraints size the
     * fields by a focus tag in the low bits.
     */
    private static int unpack(long constraints, int shift) {
        int value = (int) (constraints >>> shift) & ConstraintsFactory.INFINITY_BITS;
        return value == ConstraintsFactory.INFINITY_BITS ? Integer.MAX_VALUE : value;
    }

    public static int minWidth(long constraints) {
        return unpack(constraints, 0);
    }

    public static int maxWidth(long constraints) {
        return unpack(constraints, 16);
    }

    public static int minHeight(long constraints) {
        return unpack(constraints, 32);
    }

    public static int maxHeight(long constraints) {
        return unpack(constraints, 48);
    }

    public static boolean isSatisfiedBy(int width, int height, long constraints) {
        return width >= minWidth(constraints) && width <= maxWidth(constraints) && height >= minHeight(constraints) && height <= maxHeight(constraints);
    }

    // the value kept within the minimum and maximum
    public static int constrainWidth(long constraints, int width) {
        return Math.max(minWidth(constraints), Math.min(maxWidth(constraints), width));
    }

    public static int constrainHeight(long constraints, int height) {
        return Math.max(minHeight(constraints), Math.min(maxHeight(constraints), height));
    }
}
