package unnamed;

/** Stand-in for the UI toolkit's equality of two packed colour values. */
public final class Packed {
    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
