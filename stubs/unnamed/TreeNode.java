package unnamed;

/** Stand-in for the UI toolkit's tree of modifier nodes: a node, or a pass-through to its children. */
public interface TreeNode {
    ModifierNode getNode();

    boolean isPassThrough();
}
