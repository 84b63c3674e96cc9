package unnamed;

/** Stand-in for the UI toolkit's per-key entry of a node; e is its flag that each use resets. */
public final class NodeKeyEntry {
    public final PlaceableBase node;
    public boolean e;

    public NodeKeyEntry(PlaceableBase node) {
        this.node = node;
    }
}
