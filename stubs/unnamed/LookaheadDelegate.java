package unnamed;

/** Stand-in for the UI toolkit's lookahead pass delegate; the stand-in has no lookahead pass. */
public final class LookaheadDelegate {
    public boolean placed;

    public final void setPlaced(boolean placed) {
        this.placed = placed;
    }
}
