package unnamed;

/** Stand-in for the UI toolkit's anchor: the entry a buffer is read up to. */
public final class EntryAnchor {
    public final KeyedListEntry entry;

    public EntryAnchor(KeyedListEntry a) {
        this.entry = a;
    }
}
