package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Kotlin-stdlib iterator over a map builder: kind 0 gives entries, any other kind the keys. */
public final class MapIterator implements Iterator {
    public final ArrayMap map;
    public final byte kind;
    public int index;
    public int lastIndex = -1;

    public MapIterator(ArrayMap map, byte kind) {
        this.map = map;
        this.kind = kind;
        skipRemoved();
    }

    private void skipRemoved() {
        while (this.index < this.map.length && !this.map.presenceArray[this.index]) {
            this.index++;
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.map.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.lastIndex = this.index++;
        skipRemoved();
        Object key = this.map.keysArray[this.lastIndex];
        // An entry here is a detached copy whose setValue never reaches the map, unlike the Kotlin
        // map builder's entries, which write through to it.
        return this.kind == 0 ? new AbstractMap.SimpleEntry(key, this.map.valuesArray[this.lastIndex]) : key;
    }

    @Override
    public void remove() {
        if (this.lastIndex < 0) {
            throw new IllegalStateException();
        }
        this.map.checkIsMutable();
        this.map.removeEntryAt(this.lastIndex);
        this.lastIndex = -1;
    }
}
