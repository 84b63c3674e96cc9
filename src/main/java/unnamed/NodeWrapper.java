/*
 * Exposes a single ModifierNode as a TreeNode that always returns that node and always reports
 * false for pass-through.
 */
package unnamed;

public final class NodeWrapper implements TreeNode {

    public final ModifierNode node;

    public NodeWrapper(final ModifierNode node) {
        this.node = node;
    }

    @Override
    public final ModifierNode getNode() {
        return this.node;
    }

    @Override
    public final boolean isPassThrough() {
        return false;
    }

}
