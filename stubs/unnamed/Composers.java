package unnamed;

/** Stand-in for the composer's constants. */
public final class Composers {
    public static final EmptyMarker EMPTY = new EmptyMarker();
}
