package unnamed;

/**
 * Wraps a single Node. isPassThrough is always false.
 */
public final class NodeWrapper implements TreeNode {

    public final Node node;

    public NodeWrapper(final Node node) {
        this.node = node;
    }

    @Override
    public final Node getNode() {
        return this.node;
    }

    @Override
    public final boolean isPassThrough() {
        return false;
    }

}
