package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's lazy list scope: the intervals of items its content adds. */
public final class LazyListScope {
    // the default item key: the item's index
    public static final Function1 DEFAULT_KEY = index -> index;

    public final MutableIntervalList intervals = new MutableIntervalList();
}
