package unnamed;

/** Stand-in for the UI toolkit's platform locale support. */
public final class LocaleSupport {
    public static final LocaleCache CACHE = new LocaleCache();
}
