package unnamed;

import java.util.ArrayList;

/** Stand-in for the UI toolkit's lazy list scope: the items that the content block adds. */
public final class ListScope {
    public final ArrayList<Object> keys = new ArrayList<>();
    public final ArrayList<SuspendFunction> contents = new ArrayList<>();

    public final void item(Object key, SuspendFunction content) {
        this.keys.add(key);
        this.contents.add(content);
    }
}
