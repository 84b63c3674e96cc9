package unnamed;

/**
 * Stand-in for the UI toolkit's modifier node: one link of a layout node's chain, from the head
 * (outermost) to the tail. kindSet says what the node is; aggregateChildKindSet joins the kinds
 * of this node and every node after it.
 */
public abstract class ModifierNode implements AttachableNode {
    // traversable nodes (KeyedNode)
    public static final int TRAVERSABLE = 262144;

    public ModifierNode node = this;
    public ModifierNode parent;
    public ModifierNode child;
    public int kindSet;
    public int aggregateChildKindSet;
    public boolean attached;
    public Coordinator coordinator;
}
