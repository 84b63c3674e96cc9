package unnamed;

/** Stand-in for the UI toolkit's dimension defaults. */
public final class Dimensions {
    public static final float DEFAULT = 0f;
}
