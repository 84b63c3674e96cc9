package unnamed;

/** Stand-in for the UI toolkit's outline of a drawn shape: its path. */
public final class PathOutline {
    public final PathBuilder path;

    public PathOutline(PathBuilder path) {
        this.path = path;
    }
}
