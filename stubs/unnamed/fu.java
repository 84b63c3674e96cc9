package unnamed;

/** Stand-in for the result of a persistent hash trie insert: the new node f, and e when the size grew. */
public final class fu {
    public x41 f;
    public final boolean e;

    public fu(x41 f, boolean e) {
        this.f = f;
        this.e = e;
    }
}
