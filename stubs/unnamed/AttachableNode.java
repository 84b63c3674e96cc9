package unnamed;

/** Stand-in for the UI toolkit's delegatable node: a node that belongs to a layout node. */
public interface AttachableNode {
}
