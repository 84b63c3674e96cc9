package unnamed;

import java.util.ArrayList;

/** Stand-in for the UI toolkit's collected entries, each a value with its observer. */
public final class EntryCollector {
    public final ArrayList<Entry> entries = new ArrayList<>();
}
