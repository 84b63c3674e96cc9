package unnamed;

/**
 * Stand-in for the UI toolkit's constraints: minimum and maximum width and height packed in one
 * long, 16 bits each (min width, max width, min height, max height from the low bits up).
 * 0xFFFF stands for an unbounded maximum (Integer.MAX_VALUE).
 */
public final class ConstraintsFactory {
    public static final int INFINITY_BITS = 0xFFFF;

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return pack(minWidth) | (pack(maxWidth) << 16) | (pack(minHeight) << 32) | (pack(maxHeight) << 48);
    }

    private static long pack(int value) {
        // Bounds of 65535 or more throw here; the toolkit's packing allows larger ones.
        if (value == Integer.MAX_VALUE) {
            return INFINITY_BITS;
        }
        if (value < 0 || value >= INFINITY_BITS) {
            throw new IllegalArgumentException("Constraint out of range: " + value);
        }
        return value;
    }
}
