package unnamed;

/** Stand-in for the UI toolkit's path factory. */
public final class Paths {
    public static PathBuilder create() {
        return new PathBuilder();
    }
}
