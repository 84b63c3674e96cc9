package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the UI toolkit's layout node: a node of the UI tree with its children, its chain
 * of modifier nodes, and its place (relative to its parent) and size once laid out.
 */
public class LayoutNode {
    public LayoutNode parent;
    public final ArrayList<LayoutNode> children = new ArrayList<>();
    public final NodeChain nodes = new NodeChain();
    public final Coordinator coordinator = new Coordinator(this);
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean needsLayout = true;

    public LayoutNode() {
        this.nodes.tail.coordinator = this.coordinator;
        this.nodes.tail.attached = true;
    }

    public final LayoutNode getParentNode() {
        return this.parent;
    }

    // This node and its ancestors are laid out again on the next layout pass.
    public final void invalidateLayout() {
        for (LayoutNode node = this; node != null; node = node.parent) {
            node.needsLayout = true;
        }
    }

    public final void clearChildren() {
        for (LayoutNode child : this.children) {
            child.parent = null;
        }
        this.children.clear();
    }

    public final void addChild(LayoutNode child) {
        child.parent = this;
        this.children.add(child);
        invalidateLayout();
    }
}
