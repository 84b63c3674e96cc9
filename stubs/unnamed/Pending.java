package unnamed;

/** Stand-in for the UI toolkit's typeface result still loading; never cached. */
public final class Pending implements FontResult {
    public final AsyncFontLoad request;

    public Pending(AsyncFontLoad request) {
        this.request = request;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
