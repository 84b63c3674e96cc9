package unnamed;

/** Stand-in for the UI toolkit's typeface request cache and its lock. */
public final class Wrapper2 {
    public final TypefaceFactory lock;
    public final PrimaryCache cache;

    public Wrapper2(TypefaceFactory lock, PrimaryCache cache) {
        this.lock = lock;
        this.cache = cache;
    }
}
