package unnamed;

/** Stand-in for the UI toolkit's offsets and sizes: two floats in a long, x (or width) high. */
public final class Offsets {
    public static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static long plus(long first, long second) {
        return pack(x(first) + x(second), y(first) + y(second));
    }

    // two ints in a long, x high
    public static long ints(int x, int y) {
        return (long) x << 32 | y & 0xffffffffL;
    }

    public static int intX(long packed) {
        return (int) (packed >> 32);
    }

    public static int intY(long packed) {
        return (int) packed;
    }

    public static long add(long first, long second) {
        return ints(intX(first) + intX(second), intY(first) + intY(second));
    }
}
