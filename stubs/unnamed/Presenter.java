package unnamed;

import java.util.Map;
import java.util.function.Consumer;

/** Stand-in for the UI toolkit's saveable-state holder of items: the restored values and the keys on screen. */
public final class Presenter {
    public final Object metrics;
    public final Map restored;
    public final ComposedKeySet registry;
    public final Consumer<Object> consumer;

    public Presenter(Object metrics, Map restored, ComposedKeySet registry) {
        this.metrics = metrics;
        this.restored = restored;
        this.registry = registry;
        this.consumer = registry.keys::remove;
    }
}
