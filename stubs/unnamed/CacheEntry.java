package unnamed;

/** Stand-in for the UI toolkit's font cache value; null for a font that failed to load. */
public final class CacheEntry {
    public final Object value;

    public CacheEntry(Object value) {
        this.value = value;
    }
}
