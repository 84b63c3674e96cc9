package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the registry's restored values, by key. */
public final class StateMapWrapper {
    public final LinkedHashMap<Object, Object> values;

    public StateMapWrapper(Map map) {
        this.values = new LinkedHashMap<>(map);
    }
}
