package unnamed;

/** Stand-in for the UI toolkit's helper for API 34 and above. */
public final class Api34Helper implements ApiHelper {
    public static final Api34Helper INSTANCE = new Api34Helper();
}
