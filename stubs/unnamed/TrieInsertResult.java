package unnamed;

/** Stand-in for the result of a persistent hash trie insert: the new node, and whether the size grew. */
public final class TrieInsertResult {
    public HashTrieNode node;
    public final boolean sizeGrew;

    public TrieInsertResult(HashTrieNode f, boolean e) {
        this.node = f;
        this.sizeGrew = e;
    }
}
