package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.ListIterator;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the UI toolkit's persistent vector past 32 elements: full leaves of 32 in a trie
 * under root (root is itself a leaf at rootShift 0), the last 1 to 32 elements in tail.
 */
public final class PersistentVectorTrie extends PersistentCollection {
    public final Object[] root;
    public final Object[] tail;
    public final int size;
    public final int rootShift;

    public PersistentVectorTrie(Object[] root, Object[] tail, int size, int rootShift) {
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.rootShift = rootShift;
    }

    // A vector of the elements: one leaf up to 32, a trie past that.
    public static PersistentCollection of(Object[] all) {
        int n = all.length;
        if (n <= 32) {
            return n == 0 ? PersistentVector.EMPTY : new PersistentVector(Arrays.copyOf(all, n));
        }
        int rootSize = (n - 1) & ~31;
        Object[] nodes = new Object[rootSize >> 5];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = Arrays.copyOfRange(all, i << 5, (i + 1) << 5);
        }
        int shift = 0;
        for (; nodes.length > 1; shift += 5) {
            Object[] parents = new Object[(nodes.length + 31) >> 5];
            for (int i = 0; i < parents.length; i++) {
                parents[i] = Arrays.copyOfRange(nodes, i << 5, (i + 1) << 5);
            }
            nodes = parents;
        }
        return new PersistentVectorTrie((Object[]) nodes[0], Arrays.copyOfRange(all, rootSize, rootSize + 32), n, shift);
    }

    private int rootSize() {
        return (this.size - 1) & ~31;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, this.size);
        if (index >= rootSize()) {
            return this.tail[index & 31];
        }
        Object[] node = this.root;
        for (int shift = this.rootShift; shift > 0; shift -= 5) {
            node = (Object[]) node[(index >> shift) & 31];
        }
        return node[index & 31];
    }

    @Override
    public PersistentCollection set(int index, Object element) {
        IndexChecks.checkElementIndex(index, this.size);
        if (index >= rootSize()) {
            Object[] tail = this.tail.clone();
            tail[index & 31] = element;
            return new PersistentVectorTrie(this.root, tail, this.size, this.rootShift);
        }
        return new PersistentVectorTrie(setIn(this.root, this.rootShift, index, element), this.tail, this.size, this.rootShift);
    }

    private static Object[] setIn(Object[] node, int shift, int index, Object element) {
        Object[] copy = node.clone();
        int slot = (index >> shift) & 31;
        copy[slot] = shift == 0 ? element : setIn((Object[]) node[slot], shift - 5, index, element);
        return copy;
    }

    @Override
    public PersistentCollection append(Object element) {
        int rootSize = rootSize();
        if (this.size - rootSize < 32) {
            Object[] tail = this.tail.clone();
            tail[this.size - rootSize] = element;
            return new PersistentVectorTrie(this.root, tail, this.size + 1, this.rootShift);
        }
        // the full tail moves into the trie; a full root gets a new level on top
        Object[] newTail = new Object[32];
        newTail[0] = element;
        if (rootSize == 1 << (this.rootShift + 5)) {
            Object[] path = this.tail;
            for (int shift = this.rootShift; shift > 0; shift -= 5) {
                Object[] parent = new Object[32];
                parent[0] = path;
                path = parent;
            }
            Object[] top = new Object[32];
            top[0] = this.root;
            top[1] = path;
            return new PersistentVectorTrie(top, newTail, this.size + 1, this.rootShift + 5);
        }
        return new PersistentVectorTrie(pushTail(this.root, this.rootShift, rootSize, this.tail), newTail, this.size + 1, this.rootShift);
    }

    private static Object[] pushTail(Object[] node, int shift, int index, Object[] leaf) {
        Object[] copy = node == null ? new Object[32] : node.clone();
        int slot = (index >> shift) & 31;
        copy[slot] = shift == 5 ? leaf : pushTail((Object[]) copy[slot], shift - 5, index, leaf);
        return copy;
    }

    /**
     * Unlike the library, which edits only the affected leaves, insert and removeAt copy every
     * element into a list and rebuild the whole trie with of, so no node is shared with this
     * vector.
     */
    @Override
    public PersistentCollection insert(int index, Object element) {
        IndexChecks.checkPositionIndex(index, this.size);
        ArrayList elements = new ArrayList(this);
        elements.add(index, element);
        return of(elements.toArray());
    }

    @Override
    public PersistentCollection removeAt(int index) {
        IndexChecks.checkElementIndex(index, this.size);
        ArrayList elements = new ArrayList(this);
        elements.remove(index);
        return of(elements.toArray());
    }

    @Override
    public PersistentCollection appendAll(Collection elements) {
        PersistentVectorBuilder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    @Override
    public PersistentVectorBuilder builder() {
        return new PersistentVectorBuilder(this, this.root, this.tail, this.rootShift);
    }

    @Override
    public PersistentCollection filter(Function1 predicate) {
        ArrayList kept = new ArrayList();
        for (Object element : this) {
            if (!(Boolean) predicate.invoke(element)) {
                kept.add(element);
            }
        }
        return kept.size() == this.size ? this : of(kept.toArray());
    }

    @Override
    public ListIterator listIterator(int index) {
        // Iterates over a copy made by toArray, where the library's iterator walks the trie and
        // tail directly; the elements seen are the same.
        IndexChecks.checkPositionIndex(index, this.size);
        return new VectorIterator(toArray(), index, this.size);
    }
}
