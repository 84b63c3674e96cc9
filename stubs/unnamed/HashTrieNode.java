package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the UI toolkit's persistent hash trie node: 32 slots picked by 5 bits of the hash
 * from shift up, each empty, an entry or a child node. Past the 32 hash bits a node is a list of
 * entries whose hashes collide. Nodes are never changed; an insert copies the path it takes.
 */
public final class HashTrieNode {
    public static final HashTrieNode EMPTY = new HashTrieNode(new Object[32]);
    /**
     * Every node keeps all 32 slots, with empty ones as null. The persistent map Compose uses
     * keeps only filled slots, found through bitmaps, but lookups and inserts give the same
     * entries.
     */
    public final Object[] slots;

    public HashTrieNode(Object[] slots) {
        this.slots = slots;
    }

    // The node with key set to value, or null when key already holds that very value.
    public final TrieInsertResult put(int hash, int shift, Object key, Object value) {
        Map.Entry entry = new AbstractMap.SimpleImmutableEntry(key, value);
        if (shift >= 32) {
            for (int i = 0; i < this.slots.length; i++) {
                Map.Entry old = (Map.Entry) this.slots[i];
                if (Util.areEqual(old.getKey(), key)) {
                    return old.getValue() == value ? null : new TrieInsertResult(with(i, entry), false);
                }
            }
            Object[] grown = Arrays.copyOf(this.slots, this.slots.length + 1);
            grown[this.slots.length] = entry;
            return new TrieInsertResult(new HashTrieNode(grown), true);
        }
        int slot = (hash >>> shift) & 31;
        Object current = this.slots[slot];
        if (current == null) {
            return new TrieInsertResult(with(slot, entry), true);
        }
        if (current instanceof HashTrieNode) {
            TrieInsertResult result = ((HashTrieNode) current).put(hash, shift + 5, key, value);
            if (result != null) {
                result.node = with(slot, result.node);
            }
            return result;
        }
        Map.Entry old = (Map.Entry) current;
        if (Util.areEqual(old.getKey(), key)) {
            return old.getValue() == value ? null : new TrieInsertResult(with(slot, entry), false);
        }
        // two keys in one slot: the old entry moves down into a new child
        HashTrieNode child;
        if (shift + 5 >= 32) {
            child = new HashTrieNode(new Object[]{old});
        } else {
            Object[] childSlots = new Object[32];
            childSlots[(hashOf(old.getKey()) >>> (shift + 5)) & 31] = old;
            child = new HashTrieNode(childSlots);
        }
        return new TrieInsertResult(with(slot, child.put(hash, shift + 5, key, value).node), true);
    }

    private HashTrieNode with(int slot, Object content) {
        Object[] copy = this.slots.clone();
        copy[slot] = content;
        return new HashTrieNode(copy);
    }

    static int hashOf(Object key) {
        return key == null ? 0 : key.hashCode();
    }

    public final Map.Entry find(int hash, int shift, Object key) {
        if (shift >= 32) {
            for (Object slot : this.slots) {
                if (Util.areEqual(((Map.Entry) slot).getKey(), key)) {
                    return (Map.Entry) slot;
                }
            }
            return null;
        }
        Object current = this.slots[(hash >>> shift) & 31];
        if (current instanceof HashTrieNode) {
            return ((HashTrieNode) current).find(hash, shift + 5, key);
        }
        Map.Entry entry = (Map.Entry) current;
        return entry != null && Util.areEqual(entry.getKey(), key) ? entry : null;
    }

    public final void collect(List entries) {
        for (Object slot : this.slots) {
            if (slot instanceof HashTrieNode) {
                ((HashTrieNode) slot).collect(entries);
            } else if (slot != null) {
                entries.add(slot);
            }
        }
    }
}
