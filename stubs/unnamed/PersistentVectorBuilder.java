package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for the UI toolkit's persistent vector builder: takes the vector's elements and more, then builds a new vector. */
public final class PersistentVectorBuilder {
    public final ArrayList elements;

    // root, tail and rootShift are the vector's own; its elements are read through the vector itself
    public PersistentVectorBuilder(PersistentCollection vector, Object[] root, Object[] tail, int rootShift) {
        // Copies every element, while the toolkit's vector builder shares the vector's untouched
        // nodes.
        this.elements = new ArrayList(vector);
    }

    public final boolean addAll(Collection elements) {
        return this.elements.addAll(elements);
    }

    public final PersistentCollection build() {
        return PersistentVectorTrie.of(this.elements.toArray());
    }
}
