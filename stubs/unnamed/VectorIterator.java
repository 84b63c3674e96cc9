package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Stand-in for the UI toolkit's persistent vector iterator: reads elements[0] to elements[size - 1], read-only. */
public final class VectorIterator implements ListIterator {
    public final Object[] elements;
    public final int size;
    public int index;

    public VectorIterator(Object[] elements, int index, int size) {
        this.elements = elements;
        this.index = index;
        this.size = size;
    }

    public boolean hasNext() {
        return this.index < this.size;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.elements[this.index++];
    }

    public boolean hasPrevious() {
        return this.index > 0;
    }

    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return this.elements[--this.index];
    }

    public int nextIndex() {
        return this.index;
    }

    public int previousIndex() {
        return this.index - 1;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
