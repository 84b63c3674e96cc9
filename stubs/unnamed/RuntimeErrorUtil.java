package unnamed;

/** Stand-in for the UI toolkit's runtime error: fails with the message, so it never returns. */
public final class RuntimeErrorUtil {
    public static Void runtimeError(String message) {
        // Throws a plain IllegalStateException with the bare message; the toolkit's runtime error
        // is its own exception type and adds its own text to the message.
        throw new IllegalStateException(message);
    }
}
