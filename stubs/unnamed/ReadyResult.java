package unnamed;

/** Stand-in for the UI toolkit's typeface result that is ready. */
public final class ReadyResult implements FontResult {
    public final Object value;
    public final boolean cacheable;

    public ReadyResult(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }

    @Override
    public boolean isCacheable() {
        return this.cacheable;
    }
}
