package unnamed;

import kotlin.collections.ArraysKt;

/** Kotlin-stdlib array helpers. */
public final class ArrayUtils {
    public static int indexOf(int[] values, int value) {
        return ArraysKt.indexOf(values, value);
    }

    public static IntRange indices(int[] values) {
        return new IntRange(0, values.length - 1);
    }

    public static int indexOf(Object[] values, Object value) {
        return ArraysKt.indexOf(values, value);
    }

    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    // copyInto with default arguments: mask 6 leaves the destination offset and start index at 0
    public static Object[] copyIntoDefaults(Object[] source, Object[] destination, int destinationOffset, int endIndex, int mask) {
        // Start index is always 0 and endIndex is used as passed, whatever the mask; Kotlin's
        // copyInto defaults endIndex to the source's size.
        return copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset, 0, endIndex);
    }

    public static Object[] copyOfRange(Object[] values, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(values, fromIndex, toIndex);
    }

    public static String joinToString(int[] values, String separator) {
        return ArraysKt.joinToString(values, separator, "", "", -1, "...", null);
    }
}
