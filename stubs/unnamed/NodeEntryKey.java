package unnamed;

/** Stand-in for the UI toolkit's key of a node's per-key entries. */
public final class NodeEntryKey {
}
