package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's lazy item types; f gives every item the same (none). */
public final class LazyItemTypes {
    public static final Function1 f = index -> null;
}
