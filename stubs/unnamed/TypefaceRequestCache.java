package unnamed;

/** Stand-in for the UI toolkit's typeface request cache and its lock. */
public final class TypefaceRequestCache {
    public final TypefaceFactory lock;
    public final PrimaryCache cache;

    public TypefaceRequestCache(TypefaceFactory lock, PrimaryCache cache) {
        this.lock = lock;
        this.cache = cache;
    }
}
