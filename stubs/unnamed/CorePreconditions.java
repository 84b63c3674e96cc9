package unnamed;

/** AndroidX core precondition stand-in. */
public final class CorePreconditions {
    // the object, or a NullPointerException with the message when it is null
    public static Object checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
