package unnamed;

/** Stand-in for the UI toolkit's lazy interval content: item keys, item types and the item composable. */
public final class LazyIntervalContent {
    public final MenuNavigator key;
    public final MenuNavigator type;
    public final ComposableBlock item;

    public LazyIntervalContent(MenuNavigator key, MenuNavigator type, ComposableBlock item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
