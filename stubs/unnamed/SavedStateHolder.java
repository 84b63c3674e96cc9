package unnamed;

import android.os.Bundle;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the UI toolkit's saveable state registry: the values restored from a bundle, and
 * the providers whose values go into the next saved bundle.
 */
public final class SavedStateHolder implements SaveableRegistry {
    public StateMapWrapper state;
    public final LinkedHashMap<String, ArrayList<Action>> providers = new LinkedHashMap<>();

    @Override
    public Object consumeRestored(String key) {
        return this.state.values.remove(key);
    }

    @Override
    public boolean canBeSaved(Object value) {
        // Only null and Serializable values pass here; the Android registry also accepts
        // Parcelable and other types a bundle holds.
        return value == null || value instanceof Serializable;
    }

    @Override
    public Releasable registerProvider(String key, Action provider) {
        ArrayList<Action> list = this.providers.computeIfAbsent(key, unused -> new ArrayList<>());
        list.add(provider);
        return new Releasable(null, null) {
            @Override
            public void release() {
                list.remove(provider);
                if (list.isEmpty()) {
                    SavedStateHolder.this.providers.remove(key);
                }
            }
        };
    }

    // Each key's value from its newest provider; values that a bundle can't hold are left out.
    public Bundle performSave() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ArrayList<Action>> entry : this.providers.entrySet()) {
            ArrayList<Action> list = entry.getValue();
            // Only the newest provider is read here; the toolkit's registry saves every provider's
            // value for a key as a list.
            Object value = list.get(list.size() - 1).invoke();
            if (canBeSaved(value)) {
                bundle.putSerializable(entry.getKey(), (Serializable) value);
            }
        }
        return bundle;
    }
}
