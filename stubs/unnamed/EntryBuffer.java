package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the UI toolkit's buffer of entries (KeyedListEntry), read up to its cursor t. */
public final class EntryBuffer {
    public final ArrayList entries = new ArrayList();
    public int t;

    public final void a(int delta) {
        this.t += delta;
    }

    // the cursor position just after the anchor's entry
    public final int c(EntryAnchor anchor) {
        return this.entries.indexOf(anchor.entry) + 1;
    }

    // the buffer's first end entries
    public static List entriesUpTo(EntryBuffer buffer, Object from, int end, Object filter) {
        return new ArrayList(buffer.entries.subList(0, end));
    }
}
