package unnamed;

/** Stand-in for the UI toolkit's local of the overscroll configuration. */
public final class ConfigLocalKey extends LocalKey {
    public ConfigLocalKey(Object defaultValue) {
        super(defaultValue);
    }
}
