package unnamed;

/** Stand-in for the UI toolkit's layout delegate of a layout node. */
public final class NodeLayout {
    public final LayoutNode node;
    public final LayoutNodeState measureDelegate;
    public final LookaheadDelegate lookaheadDelegate = new LookaheadDelegate();
    public boolean lookaheadFlag;
    public int nextOrder;

    public NodeLayout(LayoutNode node) {
        this.node = node;
        this.measureDelegate = new LayoutNodeState(this);
    }

    public final Coordinator outer() {
        return this.node.nodes.outer;
    }
}
