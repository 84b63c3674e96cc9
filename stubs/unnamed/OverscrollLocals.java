package unnamed;

/** Stand-in for the UI toolkit's overscroll locals; no overscroll effect unless provided. */
public final class OverscrollLocals {
    public static final ConfigLocalKey LOCAL_CONFIG = new ConfigLocalKey(null);
}
