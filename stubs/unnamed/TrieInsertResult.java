package unnamed;

/** Stand-in for the result of a persistent hash trie insert: the new node f, and e when the size grew. */
public final class TrieInsertResult {
    public HashTrieNode f;
    public final boolean e;

    public TrieInsertResult(HashTrieNode f, boolean e) {
        this.f = f;
        this.e = e;
    }
}
