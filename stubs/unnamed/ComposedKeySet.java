package unnamed;

import java.util.LinkedHashSet;

/** Stand-in for the UI toolkit's set of item keys currently composed. */
public final class ComposedKeySet {
    public final LinkedHashSet<Object> keys = new LinkedHashSet<>();

    public final void register(Object key) {
        this.keys.add(key);
    }
}
