package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's runtime helpers. */
public final class RuntimeUtils {
    public static SnapshotScope current = SnapshotScope.GLOBAL;

    public static SnapshotScope currentSnapshot() {
        return current;
    }

    // Makes the snapshot current and returns the one it replaces.
    public static SnapshotScope makeCurrent(SnapshotScope snapshot) {
        SnapshotScope previous = current;
        if (snapshot != null) {
            current = snapshot;
        }
        return previous;
    }

    public static void restoreCurrent(SnapshotScope snapshot, SnapshotScope previous, Function1 observer) {
        current = previous;
    }

    // The coordinator of the root of the coordinator's layout tree.
    public static Coordinator findRoot(Coordinator coordinator) {
        LayoutNode node = coordinator.layoutNode;
        while (node.parent != null) {
            node = node.parent;
        }
        return node.outer();
    }
}
