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

    public static String joinToString(int[] values, String separator) {
        return ArraysKt.joinToString(values, separator, "", "", -1, "...", null);
    }
}
