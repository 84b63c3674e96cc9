package unnamed;

/** Stand-in for the UI toolkit's traversable node: found by its traverse key. */
public interface KeyedNode extends AttachableNode {
    Object traverseKey();
}
