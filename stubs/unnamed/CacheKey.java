package unnamed;

/** Stand-in for the UI toolkit's font cache key: one font entry. */
public final class CacheKey {
    public final FontEntry entry;

    public CacheKey(FontEntry entry) {
        this.entry = entry;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && ((CacheKey) other).entry.equals(this.entry);
    }

    @Override
    public int hashCode() {
        return this.entry.hashCode();
    }
}
