package unnamed;

/** Stand-in for the UI toolkit's outline of a drawn shape: its path. */
public final class PainterHolder {
    public final PathBuilder path;

    public PainterHolder(PathBuilder path) {
        this.path = path;
    }
}
