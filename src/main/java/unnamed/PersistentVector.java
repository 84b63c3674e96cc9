/*
 * Implements an immutable list over one flat array: every edit builds a new array and returns a
 * new PersistentVector, leaving the receiver unchanged. While a result fits in 32 elements it
 * stays flat; inserting into or appending to a full 32-element vector returns a
 * PersistentVectorTrie whose overflow starts a new 32-slot tail, and larger bulk additions go
 * through PersistentVectorBuilder. Removals and filters that leave no elements from a non-empty
 * vector return the shared EMPTY instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ListIterator;
import kotlin.jvm.functions.Function1;

public final class PersistentVector extends PersistentCollection {

    public static final PersistentVector EMPTY;
    /**
     * The backing array; its length is the list size, and methods here read it but put any changed
     * contents in a fresh array.
     */
    public final Object[] elements;

    static {
        EMPTY = new PersistentVector(new Object[0]);
    }

    public PersistentVector(final Object[] elements) {
        this.elements = elements;
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final PersistentCollection insert(int index, final Object element) {
        final Object[] source = this.elements;
        // index may equal the size, which means appending.
        IndexChecks.checkPositionIndex(index, source.length);
        if (index == source.length) {
            return this.append(element);
        }
        // Example: inserting x at 1 into [a, b, c] keeps a, shifts b and c one slot right and
        // gives [a, x, b, c].
        if (source.length < 32) {
            final Object[] grown = new Object[source.length + 1];
            ArrayUtils.copyIntoDefaults(source, grown, 0, index, 6);
            ArrayUtils.copyInto(source, grown, index + 1, index, source.length);
            grown[index] = element;
            return new PersistentVector(grown);
        }

        // full leaf: the last element moves into a new tail
        final Object[] copy = Arrays.copyOf(source, source.length);
        // Inserting at 5 into a 32-element vector shifts elements 5 to 30 into slots 6 to 31 of a
        // same-length copy, so the old element 31 falls out and becomes tail[0], for a size of 33.
        ArrayUtils.copyInto(source, copy, index + 1, index, source.length - 1);
        copy[index] = element;
        final Object[] tail = new Object[32];
        tail[0] = source[31];
        return new PersistentVectorTrie(copy, tail, source.length + 1, 0);
    }

    @Override
    public final PersistentCollection append(final Object element) {
        final Object[] source = this.elements;
        if (source.length < 32) {
            final Object[] grown = Arrays.copyOf(source, source.length + 1);
            grown[source.length] = element;
            return new PersistentVector(grown);
        }
        Object[] tail = new Object[32];
        tail[0] = element;
        // The full array becomes the trie's first block and the new element opens the tail, giving
        // size 33.
        return new PersistentVectorTrie(source, tail, source.length + 1, 0);
    }

    @Override
    public final PersistentCollection appendAll(final Collection elements) {
        final Object[] source = this.elements;
        // For example, 30 elements plus 2 stay flat at 32, while 30 plus 3 go through the builder.
        if (source.length + elements.size() <= 32) {
            final Object[] grown = Arrays.copyOf(source, source.length + elements.size());
            int position = this.elements.length;
            for (final Object element : elements) {
                grown[position] = element;
                ++position;
            }
            return new PersistentVector(grown);
        }
        final PersistentVectorBuilder builder = this.builder();
        builder.addAll(elements);
        return builder.build();
    }

    @Override
    public final PersistentVectorBuilder builder() {
        return new PersistentVectorBuilder(this, null, this.elements, 0);
    }

    // drops every element the predicate accepts; copies lazily on the first drop
    @Override
    public final PersistentCollection filter(final Function1 predicate) {
        // Example: dropping b from [a, b, c, d] copies the array at index 1 and sets newSize to 1;
        // c and d then overwrite slots 1 and 2, and the first three slots give [a, c, d].
        final Object[] elements = this.elements;
        int newSize = elements.length;
        Object[] result = elements;
        boolean copied = false;
        for (int index = 0; index < elements.length; ++index) {
            final Object element = elements[index];
            if ((Boolean) predicate.invoke(element)) {
                if (!copied) {
                    result = Arrays.copyOf(elements, elements.length);
                    copied = true;
                    newSize = index;
                }
            } else if (copied) {
                result[newSize] = element;
                ++newSize;
            }
        }
        // newSize ends equal to the original length only when nothing was dropped, so the vector
        // itself is returned.
        if (newSize == elements.length) {
            return this;
        }
        if (newSize == 0) {
            return PersistentVector.EMPTY;
        }
        return new PersistentVector(ArrayUtils.copyOfRange(result, 0, newSize));
    }

    @Override
    public final PersistentCollection removeAt(int index) {
        final Object[] source = this.elements;
        IndexChecks.checkElementIndex(index, source.length);
        if (source.length == 1) {
            return PersistentVector.EMPTY;
        }
        final Object[] shrunk = Arrays.copyOf(source, source.length - 1);
        // Shifts everything after index one slot left; removing at 1 from [a, b, c] gives [a, c].
        ArrayUtils.copyInto(source, shrunk, index, index + 1, source.length);
        return new PersistentVector(shrunk);
    }

    @Override
    public final Object get(final int index) {
        final Object[] source = this.elements;
        IndexChecks.checkElementIndex(index, source.length);
        return source[index];
    }

    @Override
    public final PersistentCollection set(final int index, final Object element) {
        final Object[] source = this.elements;
        IndexChecks.checkElementIndex(index, source.length);
        // Even a one-element change copies the whole array, so this vector stays as it was.
        final Object[] copy = Arrays.copyOf(source, source.length);
        copy[index] = element;
        return new PersistentVector(copy);
    }

    @Override
    public final int indexOf(final Object element) {
        return ArrayUtils.indexOf(this.elements, element);
    }

    @Override
    public final int lastIndexOf(final Object element) {
        int found;
        final Object[] source = this.elements;
        // Scans from the last element down; null is matched by identity and other values with
        // element.equals, and -1 means no match, including on an empty vector.
        if (element == null) {
            int index = source.length - 1;
            if (index >= 0) {
                int previous;
                do {
                    previous = index - 1;
                    if (source[index] == null) {
                        return index;
                    }
                } while ((index = previous) >= 0);
            }
            found = -1;
        }
        else {
            found = source.length - 1;
            if (found >= 0) {
                int previous;
                do {
                    previous = found - 1;
                    if (element.equals(source[found])) {
                        return found;
                    }
                } while ((found = previous) >= 0);
            }
            found = -1;
        }
        return found;
    }

    @Override
    public final ListIterator listIterator(int index) {
        final Object[] source = this.elements;
        // A start index equal to the size is allowed and places the iterator after the last
        // element.
        IndexChecks.checkPositionIndex(index, source.length);
        return new VectorIterator(source, index, source.length);
    }

}
