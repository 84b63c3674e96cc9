package unnamed;

/** Stand-in for the UI toolkit's lazy interval content: item keys, item types and the item composable. */
public final class l7 {
    public final MenuNavigator key;
    public final MenuNavigator type;
    public final ComposableBlock item;

    public l7(MenuNavigator key, MenuNavigator type, ComposableBlock item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
