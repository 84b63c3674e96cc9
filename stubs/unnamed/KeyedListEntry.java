package unnamed;

/** Stand-in for the UI toolkit's list entry: value a, extra, key b. */
public final class KeyedListEntry {
    public final int a;
    public final Object extra;
    public final Integer b;

    public KeyedListEntry(int a, Object c, Integer b) {
        this.a = a;
        this.extra = c;
        this.b = b;
    }
}
