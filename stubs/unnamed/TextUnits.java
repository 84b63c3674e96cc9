package unnamed;

/**
 * Stand-in for the UI toolkit's text units: a long with the unit type (TYPES index) in the high
 * 32 bits and the float value's bits in the low 32.
 */
public final class TextUnits {
    public static final TextUnitKind[] TYPES = TextUnitKind.values();
    public static final long UNSPECIFIED = pack(0, Float.NaN);

    public static long pack(int type, float value) {
        return ((long) type << 32) | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    public static long sp(float value) {
        return pack(1, value);
    }

    public static TextUnitKind kind(long unit) {
        return TYPES[(int) (unit >>> 32)];
    }

    public static float value(long unit) {
        return Float.intBitsToFloat((int) unit);
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String toText(long unit) {
        switch (kind(unit)) {
            case Sp:
                return value(unit) + ".sp";
            case Em:
                return value(unit) + ".em";
            default:
                return "Unspecified";
        }
    }
}
