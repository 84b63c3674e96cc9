package unnamed;

/** Stand-in for the UI toolkit's packed int pairs. */
public final class PackedInts {
    public static final int DEFAULT = 0;
}
