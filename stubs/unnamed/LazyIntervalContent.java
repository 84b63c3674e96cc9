package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's lazy interval content: item keys, item types and the item composable. */
public final class LazyIntervalContent {
    public final Function1 key;
    public final Function1 type;
    public final ComposableBlock item;

    public LazyIntervalContent(Function1 key, Function1 type, ComposableBlock item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
