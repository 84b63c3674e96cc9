package unnamed;

/** Stand-in for the UI toolkit's font entry cache: loaded fonts, failed ones, and their lock. */
public final class FontEntryCache {
    public final TypefaceFactory lock;
    public final PrimaryCache results;
    public final SecondaryCache failures;

    public FontEntryCache(TypefaceFactory lock, PrimaryCache results, SecondaryCache failures) {
        this.lock = lock;
        this.results = results;
        this.failures = failures;
    }
}
