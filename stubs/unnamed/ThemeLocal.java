package unnamed;

/** Stand-in for the UI toolkit's theme local: holds the factory of its default value. */
public final class ThemeLocal {
    public final DefaultValueLambda defaultFactory;

    public ThemeLocal(DefaultValueLambda defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
