package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the UI toolkit's source of entries (KeyedListEntry) still to come, with its end marker. */
public final class PendingEntrySource {
    public final ArrayList pending = new ArrayList();
    public Object end;

    // the pending entries after the one with this key; all of them when no entry has it
    public final List e(Integer after) {
        for (int i = 0; i < this.pending.size(); i++) {
            if (after != null && after.equals(((KeyedListEntry) this.pending.get(i)).b)) {
                return new ArrayList(this.pending.subList(i + 1, this.pending.size()));
            }
        }
        return new ArrayList(this.pending);
    }

    public final Object getEnd() {
        return this.end;
    }
}
