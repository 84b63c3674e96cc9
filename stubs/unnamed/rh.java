package unnamed;

/** Stand-in for the UI toolkit's theme local: holds the factory of its default value. */
public final class rh {
    public final wj0 defaultFactory;

    public rh(wj0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
