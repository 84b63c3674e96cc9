package unnamed;

/**
 * Stand-in for the UI toolkit's snapshot. The stand-in keeps one global snapshot: state reads
 * are not isolated, and no read observer is installed.
 */
public final class SnapshotScope {
    public static final SnapshotScope GLOBAL = new SnapshotScope();

    public MenuNavigator readObserver() {
        return null;
    }
}
