package unnamed;

/**
 * Wraps a single Node. isPassThrough is always false.
 */
public final class NodeWrapper implements TreeNode {

    public final LayoutNode2 node;

    public NodeWrapper(final LayoutNode2 node) {
        this.node = node;
    }

    @Override
    public final LayoutNode2 getNode() {
        return this.node;
    }

    @Override
    public final boolean isPassThrough() {
        return false;
    }

}
