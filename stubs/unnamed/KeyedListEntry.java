package unnamed;

/** Stand-in for the UI toolkit's list entry: value a, extra c, key b. */
public final class KeyedListEntry {
    public final int a;
    public final Object c;
    public final Integer b;

    public KeyedListEntry(int a, Object c, Integer b) {
        this.a = a;
        this.c = c;
        this.b = b;
    }
}
