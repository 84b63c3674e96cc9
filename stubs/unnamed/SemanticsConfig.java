package unnamed;

import java.util.LinkedHashMap;

/** Stand-in for the UI toolkit's semantics configuration: a node's properties by key. */
public final class SemanticsConfig {
    public final LinkedHashMap<PropertyKey, Object> properties = new LinkedHashMap<>();
    public boolean mergeDescendants;
    public boolean clearSemantics;

    public final void set(PropertyKey key, Object value) {
        this.properties.put(key, value);
    }

    public final Object get(PropertyKey key) {
        return this.properties.get(key);
    }
}
