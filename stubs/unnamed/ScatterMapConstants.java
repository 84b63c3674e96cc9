package unnamed;

/** Stand-in for the UI toolkit's shared empty group array of its hash maps. */
public final class ScatterMapConstants {
    public static final long[] EMPTY_GROUPS = new long[0];
}
