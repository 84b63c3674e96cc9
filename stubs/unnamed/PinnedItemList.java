package unnamed;

import java.util.ArrayList;

/** Stand-in for the UI toolkit's list of pinned lazy items. */
public final class PinnedItemList extends ArrayList<PinnableItem> {
    public final void pin(PinnableItem item) {
        add(item);
    }

    public final void release(PinnableItem item) {
        remove(item);
    }
}
