package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's lazy item types; NO_TYPE gives every item the same (none). */
public final class LazyItemTypes {
    public static final Function1 NO_TYPE = index -> null;
}
