package unnamed;

/** Stand-in for the UI toolkit's local of the saveable state registry. */
public final class RegistryLocals {
    public static final LocalKey LOCAL_REGISTRY = new LocalKey(null);
}
