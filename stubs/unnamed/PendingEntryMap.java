package unnamed;

import java.util.HashMap;

/** Stand-in for the UI toolkit's map of a composer's pending entries. */
public final class PendingEntryMap extends HashMap<Object, Object> {
}
