/*
 * Here a java.util.HashMap, unlike the collection library's scatter map, which is not a Map.
 */
package unnamed;

import java.util.HashMap;

/** Stand-in for the UI toolkit's mutable scatter map. */
public final class MutableScatterMap extends HashMap<Object, Object> {
    public final Object g(Object key) {
        return get(key);
    }

    public final void l(Object key, Object value) {
        put(key, value);
    }

    public final boolean c(Object key) {
        return containsKey(key);
    }

    public final void j(Object key) {
        remove(key);
    }
}
