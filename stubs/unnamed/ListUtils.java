package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Kotlin-stdlib list helpers. */
public final class ListUtils {
    public static List listOf(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
