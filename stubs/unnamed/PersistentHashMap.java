package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for the UI toolkit's persistent hash map: the trie node e holding f entries; read-only. */
public class PersistentHashMap extends AbstractMap {
    public final HashTrieNode root;
    public final int count;

    public PersistentHashMap(HashTrieNode node, int size) {
        this.root = node;
        this.count = size;
    }

    @Override
    public int size() {
        return this.count;
    }

    @Override
    public boolean containsKey(Object key) {
        return this.root.find(HashTrieNode.hashOf(key), 0, key) != null;
    }

    @Override
    public Object get(Object key) {
        Map.Entry entry = this.root.find(HashTrieNode.hashOf(key), 0, key);
        return entry == null ? null : entry.getValue();
    }

    @Override
    public Set entrySet() {
        ArrayList entries = new ArrayList();
        this.root.collect(entries);
        return Collections.unmodifiableSet(new LinkedHashSet(entries));
    }
}
