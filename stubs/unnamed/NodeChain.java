package unnamed;

/**
 * Stand-in for the UI toolkit's chain of a layout node's modifier nodes, head to tail, and its
 * coordinators from the outer one to the inner one.
 */
public final class NodeChain {
    public final TailNode tail = new TailNode();
    public ModifierNode head = this.tail;
    public Coordinator inner;
    public Coordinator outer;
}
