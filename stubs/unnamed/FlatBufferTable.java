package unnamed;

import java.nio.ByteBuffer;

/** Flatbuffers table reader stand-in: the table at e in buffer h. */
public final class FlatBufferTable {
    public final int e;
    public final Object h;

    public FlatBufferTable(ByteBuffer buffer, int position) {
        this.e = position;
        this.h = buffer;
    }

    // where the field of the given vtable offset lies, from e; 0 when the table lacks it
    public final int a(int vtableOffset) {
        ByteBuffer buffer = (ByteBuffer) this.h;
        int vtable = this.e - buffer.getInt(this.e);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
