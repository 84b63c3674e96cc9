package unnamed;

/** Stand-in for the UI toolkit's layout helpers. */
public final class LayoutUtils {
    public static final SpacedArrangement VERTICAL_ARRANGEMENT = new SpacedArrangement(0f, false, null);

    // Resolves the modifier for a node; the stand-in's modifiers are all plain elements already.
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
