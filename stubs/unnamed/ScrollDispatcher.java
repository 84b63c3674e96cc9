package unnamed;

/** Stand-in for the UI toolkit's scroll dispatcher: it sums the packed deltas dispatched to it. */
public final class ScrollDispatcher {
    public long total = Offsets.pack(0f, 0f);
    public int lastSource;

    public final long dispatch(int source, long delta) {
        this.lastSource = source;
        this.total = Offsets.plus(this.total, delta);
        return delta;
    }
}
