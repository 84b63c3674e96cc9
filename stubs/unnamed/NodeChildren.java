package unnamed;

/** Stand-in for the UI toolkit's list view over a vector of children. */
public final class NodeChildren {
    public final NodeList backing;

    public NodeChildren(NodeList backing) {
        this.backing = backing;
    }

    public final Object get(int index) {
        return this.backing.items[index];
    }
}
