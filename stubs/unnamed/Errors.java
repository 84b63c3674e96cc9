package unnamed;

/** Stand-in for the UI toolkit's error helpers. */
public final class Errors {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
