/*
 * Writes and reads Parcel fields as blocks, each starting with a size int and a tag int. Writing
 * back-patches each block's size when the next tag begins. Reading hops from block to block by
 * those sizes until it finds a tag. Nested streams share the three caches and start at the
 * parcel's current position.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelStream extends VersionedParcel {

    public final int endPosition;
    public final String indent;
    public final SparseIntArray offsets = new SparseIntArray();
    public final Parcel parcel;
    public int lastTag = -1;
    public int currentTag = -1;
    public int position;
    public final int startPosition;

    public ParcelStream(Parcel parcel) {
        this(
                parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new ParcelCacheMap(), new ParcelCacheMap(), new ParcelCacheMap()
        );
    }

    public ParcelStream(
            Parcel parcel,
            int startPosition,
            int endPosition,
            String indent,
            ParcelCacheMap tags,
            ParcelCacheMap positions,
            ParcelCacheMap variants
    ) {
        super(tags, positions, variants);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }

    @Override
    public final void beginTag(int tag) {
        // Patches the size of the previous field before starting the new one
        if (lastTag >= 0) {
            // The size counts from the previous block's size slot to here: a block begun at 100
            // and followed by a tag at 140 gets 40. The newest block keeps its 0 placeholder until
            // another beginTag call.
            int priorOffsetPos = offsets.get(lastTag);
            int cur = parcel.dataPosition();
            parcel.setDataPosition(priorOffsetPos);
            parcel.writeInt(cur - priorOffsetPos);
            parcel.setDataPosition(cur);
        }
        
        lastTag = tag;
        offsets.put(tag, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }

    @Override
    public final ParcelStream nested() {
        int start = parcel.dataPosition();
        // If nothing has been read yet, the child ends where this stream ends; otherwise it ends
        // at the current read position.
        int end = position == startPosition ? endPosition : position;
        return new ParcelStream(parcel, start, end, indent + "  ", tagTable, positions, variants);
    }

    @Override
    public final boolean seekTag(int tag) {
        // Skips size-prefixed field blocks until the requested field is reached
        int position2;
        while (true) {
            position2 = position;
            if (position2 >= endPosition) {
                return currentTag == tag;
            }
            if (currentTag == tag) {
                return true;
            }
            // Tags are compared as decimal strings, so "12" sorts before "3"; once the current tag
            // sorts after the wanted one, the search stops.
            if (String.valueOf(currentTag).compareTo(String.valueOf(tag)) > 0) {
                break;
            }
            parcel.setDataPosition(position2);
            int size = parcel.readInt();
            currentTag = parcel.readInt();
            position += size;
        }
        return currentTag == tag;
    }
}
