package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's semantics modifier. */
public final class Semantics {
    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return modifier.then(new SemanticsElement(mergeDescendants, properties));
    }
}
