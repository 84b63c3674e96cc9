package unnamed;

/** Stand-in for the UI toolkit's alignment constants (and the type of an argument's provider). */
public class AlignmentConstants {
    public static final BiasAlignment CENTER = new BiasAlignment(0f, 0f);
}
