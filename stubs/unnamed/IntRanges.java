package unnamed;

/** Kotlin-stdlib range helpers. */
public final class IntRanges {
    // the ints from start up to, not including, end
    public static IntRange until(int start, int end) {
        return new IntRange(start, end - 1);
    }
}
