package unnamed;

/** Stand-in for the UI toolkit's constraints value: equality and text form of the long that ConstraintsFactory packs. */
public final class ConstraintsCodec {
    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String describe(long constraints) {
        return "Constraints(minWidth = " + PackedConstraints.minWidth(constraints) + ", maxWidth = " + bound(PackedConstraints.maxWidth(constraints))
                + ", minHeight = " + PackedConstraints.minHeight(constraints) + ", maxHeight = " + bound(PackedConstraints.maxHeight(constraints)) + ')';
    }

    private static String bound(int value) {
        return value == Integer.MAX_VALUE ? "Infinity" : String.valueOf(value);
    }
}
