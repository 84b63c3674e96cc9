package unnamed;

import java.util.ArrayList;

/** Kotlinx-coroutines list of completion handlers: a finished handler leaves it. */
public final class Cleanup {
    public final ArrayList<Object> items = new ArrayList<>();

    public final boolean remove(Object item) {
        return this.items.remove(item);
    }
}
