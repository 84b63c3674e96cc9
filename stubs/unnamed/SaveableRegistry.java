package unnamed;

/** Stand-in for the UI toolkit's saveable state registry. */
public interface SaveableRegistry {
    // The value restored under the key, which is then gone; null when there is none.
    Object consumeRestored(String key);

    // The provider is asked for the key's value on each save, until the returned entry is removed.
    Releasable registerProvider(String key, Action provider);
}
