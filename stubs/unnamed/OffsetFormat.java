package unnamed;

/** Stand-in for the UI toolkit's offset text form: the two floats packed in a long. */
public final class OffsetFormat {
    /**
     * Prints the full floats, where the toolkit rounds each to one decimal and names an
     * unspecified offset.
     */
    public static String format(long packed) {
        return "Offset(" + Offsets.x(packed) + ", " + Offsets.y(packed) + ')';
    }
}
