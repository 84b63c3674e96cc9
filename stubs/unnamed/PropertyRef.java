package unnamed;

/** Stand-in for Kotlin's property reference metadata of the toolkit's semantics properties. */
public final class PropertyRef {
    public final String name;

    public PropertyRef(String name) {
        this.name = name;
    }
}
