package unnamed;

import java.util.NoSuchElementException;

/** Kotlin-stdlib failures. */
public final class Logger {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void emptyCollection() {
        throw new NoSuchElementException("Collection is empty.");
    }
}
