package unnamed;

/** Stand-in for the UI toolkit's chain of a layout node's modifier nodes, head to tail. */
public final class NodeChain {
    public final TailNode tail = new TailNode();
    public LayoutNode2 head = this.tail;
}
