package unnamed;

/** Stand-in for the UI toolkit's semantics modifier. */
public final class Semantics {
    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, MenuNavigator properties) {
        return modifier.then(new SemanticsElement(mergeDescendants, properties));
    }
}
