package unnamed;

import java.util.Set;

/** Stand-in for the UI toolkit's multimap helpers over a scatter map of sets. */
public final class ScopeMapUtils {
    // Removes the scope from the key's set; a key left with none goes.
    public static void removeScope(MutableScatterMap map, Object key, Object scope) {
        Object scopes = map.get(key);
        if (scopes instanceof Set) {
            ((Set) scopes).remove(scope);
            if (((Set) scopes).isEmpty()) {
                map.remove(key);
            }
        } else if (scopes == scope) {
            map.remove(key);
        }
    }

    public static void removeKey(MutableScatterMap map, Object key) {
        map.remove(key);
    }
}
