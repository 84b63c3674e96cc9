package unnamed;

/** Stand-in for the UI toolkit's semantics property key. */
public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SemanticsPropertyKey: " + this.name;
    }
}
