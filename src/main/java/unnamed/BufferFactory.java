/*
 * Keeps one shared zero-length ArrayBuffer and creates a new ArrayBuffer on each newBuffer call.
 */
package unnamed;

public abstract class BufferFactory {

    public static final ArrayBuffer EMPTY;

    static {
        EMPTY = new ArrayBuffer(0);
    }

    public static final ArrayBuffer newBuffer() {
        return new ArrayBuffer();
    }

}
