package unnamed;

/** Stand-in for the UI toolkit's constraints: reads the values that ConstraintsFactory packs. */
public final class PackedConstraints {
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
}
