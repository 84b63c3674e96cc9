package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;

/** Stand-in for the UI toolkit's node helpers. */
public final class NodeUtils {
    public static LayoutNode requireLayoutNode(AttachableNode node) {
        return requireCoordinator((ModifierNode) node, 2).layoutNode;
    }

    /**
     * The kind is ignored and the node's own coordinator is returned, where the toolkit can pick
     * another coordinator depending on the kind.
     */
    public static Coordinator requireCoordinator(ModifierNode node, int kind) {
        Coordinator coordinator = node.coordinator;
        if (coordinator == null) {
            Errors.throwIllegalState("Required a coordinator, but the node is not attached");
        }
        return coordinator;
    }

    // Pushes the chain heads of the node's children, last child first, so that popping visits
    // them in order.
    public static void addChildrenOf(NodeList list, ModifierNode node) {
        ArrayList<LayoutNode> children = requireLayoutNode(node).children;
        for (int i = children.size() - 1; i >= 0; i--) {
            list.add(children.get(i).nodes.head);
        }
    }

    public static ModifierNode popOrNull(NodeList list) {
        if (list == null || list.count == 0) {
            return null;
        }
        return (ModifierNode) list.removeAt(list.count - 1);
    }

    // Closes the resource; a failure while closing is added to the cause that is thrown.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        // With no cause, a close failure comes wrapped in IllegalStateException, unlike Kotlin's
        // closeFinally, which lets it through as is. Only IOException is caught here, so other
        // close failures escape even when a cause exists.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException closeFailure) {
            if (cause == null) {
                throw new IllegalStateException(closeFailure);
            }
            cause.addSuppressed(closeFailure);
        }
    }
}
