package unnamed;

/** Kotlin-stdlib error(): an illegal state. */
public final class Failures {
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
