package unnamed;

public final class AttributeMap extends yl0 implements nh {
    public static final AttributeMap EMPTY = new AttributeMap(x41.e, 0);

    public AttributeMap(x41 node, int size) {
        super(node, size);
    }

    /**
     * Returns a new map where the given {@code key} is associated to the given {@code value},
     * or this map if nothing changed.
     */
    public final AttributeMap with(wo0 key, p61 value) {
        // A null result means the map is unchanged. The size grows by one only when result.e is
        // set.
        int keyHash = key.hashCode();
        fu result = e.u(keyHash, 0, key, value);
        return (result == null) ?
                this :
                new AttributeMap((x41) result.f, f + (result.e ? 1 : 0));
    }

    @Override
    public final boolean containsKey(Object key) {
        return (key instanceof wo0) && super.containsKey((wo0) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return value instanceof p61 && super.containsValue((p61) value);
    }

    /**
     * Keys that are not wo0 give null without consulting the map.
     */
    @Override
    public final Object get(Object key) {
        return (key instanceof wo0) ? (p61) super.get((wo0) key) : null;
    }

    /**
     * For a wo0 key, defaultValue must be a p61 or the cast throws.
     */
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        return (key instanceof wo0) ? (p61) super.getOrDefault((wo0) key, (p61) defaultValue) : defaultValue;
    }
}
