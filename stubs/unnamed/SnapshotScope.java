package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the UI toolkit's snapshot. The stand-in keeps one global snapshot: state reads
 * are not isolated, and no read observer is installed.
 */
public final class SnapshotScope {
    public static final SnapshotScope GLOBAL = new SnapshotScope();

    public Function1 readObserver() {
        return null;
    }
}
