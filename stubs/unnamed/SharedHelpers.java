package unnamed;

/** Stand-in for the UI toolkit's shared helpers: the helper for releases before API 34. */
public final class SharedHelpers {
    public static final ApiHelper LEGACY_HELPER = new ApiHelper() {
    };
}
