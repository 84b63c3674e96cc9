package unnamed;

/** Stand-in for the UI toolkit's per-key entry of a node; e is its flag that each use resets. */
public final class y80 {
    public final PlaceableBase node;
    public boolean e;

    public y80(PlaceableBase node) {
        this.node = node;
    }
}
