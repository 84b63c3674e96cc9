package unnamed;

import java.util.HashSet;

/** Stand-in for the UI toolkit's scatter set. */
public final class NodeSet extends HashSet<Object> {
}
