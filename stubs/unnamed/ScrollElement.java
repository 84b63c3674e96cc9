package unnamed;

/** Stand-in for the UI toolkit's vertical scroll modifier (its node is ScrollNode). */
public final class ScrollElement extends NodeElement {
    public final ListController controller;
    public final boolean enabled;

    public ScrollElement(ListController controller, boolean enabled) {
        this.controller = controller;
        this.enabled = enabled;
    }

    @Override
    public ModifierNode createNode() {
        ScrollNode node = new ScrollNode();
        node.t = true;
        updateNode(node);
        return node;
    }

    @Override
    public void updateNode(ModifierNode node) {
        ((ScrollNode) node).s = this.controller;
        ((ScrollNode) node).enabled = this.enabled;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScrollElement && ((ScrollElement) other).controller == this.controller && ((ScrollElement) other).enabled == this.enabled;
    }

    @Override
    public int hashCode() {
        return this.controller.hashCode();
    }
}
