package unnamed;

/** Stand-in for the UI toolkit's saveable state registry. */
public interface SaveableRegistry {
    // The value restored under the key, which is then gone; null when there is none.
    Object consumeRestored(String key);

    // Whether a value can go into the saved state as it is.
    boolean canBeSaved(Object value);

    // The provider is asked for the key's value on each save, until the returned entry is removed.
    Releasable registerProvider(String key, Action provider);
}
