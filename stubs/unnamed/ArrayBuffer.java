package unnamed;

/** Stand-in for the UI toolkit's growable object list: room for capacity elements, size of them used. */
public final class ArrayBuffer {
    public Object[] content;
    public int size;

    public ArrayBuffer(int capacity) {
        this.content = new Object[capacity];
    }

    public ArrayBuffer() {
        this(16);
    }
}
