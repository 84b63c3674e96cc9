package unnamed;

import java.util.NoSuchElementException;

/** Kotlin-stdlib failures. */
public final class Logger {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void d() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void emptyCollection() {
        throw new NoSuchElementException("Collection is empty.");
    }

    // the linear easing
    public static final ValueMapper linear = new ValueMapper((byte) 0);
}
