package unnamed;

/** Stand-in for the UI toolkit's owner lookup. */
public final class Owners {
    // the owner of the node's tree; the node must be attached
    public static Object require(LayoutNode node) {
        LayoutNode root = node;
        while (root.parent != null) {
            root = root.parent;
        }
        if (root.owner == null) {
            Errors.throwIllegalState("LayoutNode should be attached to an owner");
        }
        return root.owner;
    }
}
