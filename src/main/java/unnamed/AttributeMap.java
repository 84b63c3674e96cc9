package unnamed;

public final class AttributeMap extends PersistentHashMap implements PersistentLocalMap {
    public static final AttributeMap EMPTY = new AttributeMap(HashTrieNode.EMPTY, 0);

    public AttributeMap(HashTrieNode node, int size) {
        super(node, size);
    }

    /**
     * Returns a new map where the given {@code key} is associated to the given {@code value},
     * or this map if nothing changed.
     */
    public final AttributeMap with(CompositionLocal key, LocalValueHolder value) {
        // A null result means the map is unchanged. The size grows by one only when result.sizeGrew is
        // set.
        int keyHash = key.hashCode();
        TrieInsertResult result = root.put(keyHash, 0, key, value);
        return (result == null) ?
                this :
                new AttributeMap(result.node, count + (result.sizeGrew ? 1 : 0));
    }

    @Override
    public final boolean containsKey(Object key) {
        return (key instanceof CompositionLocal) && super.containsKey((CompositionLocal) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return value instanceof LocalValueHolder && super.containsValue((LocalValueHolder) value);
    }

    /**
     * Keys that are not CompositionLocal give null without consulting the map.
     */
    @Override
    public final Object get(Object key) {
        return (key instanceof CompositionLocal) ? (LocalValueHolder) super.get((CompositionLocal) key) : null;
    }

    /**
     * For a CompositionLocal key, defaultValue must be a LocalValueHolder or the cast throws.
     */
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        return (key instanceof CompositionLocal) ? (LocalValueHolder) super.getOrDefault((CompositionLocal) key, (LocalValueHolder) defaultValue) : defaultValue;
    }
}
