package unnamed;

/** Stand-in for the UI toolkit's drag delta: a packed offset, and whether the direction is reversed. */
public final class ScrollDelta {
    public final long offset;
    public final boolean reversed;

    public ScrollDelta(long offset, boolean reversed) {
        this.offset = offset;
        this.reversed = reversed;
    }
}
