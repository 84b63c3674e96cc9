package unnamed;

/** Stand-in for the UI toolkit's size: width float bits high, height float bits low. */
public final class PackedSize {
    public static boolean equalsValue(long first, long second) {
        return first == second;
    }

    public static String format(long size) {
        return "Size(" + Float.intBitsToFloat((int) (size >> 32)) + ", " + Float.intBitsToFloat((int) size) + ')';
    }
}
