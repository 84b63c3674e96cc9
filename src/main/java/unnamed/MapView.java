/*
 * Set view over an ArrayMap. Kind 0 exposes the entries; any other kind exposes the keys. Lookups,
 * iteration and removals work directly on the backing map, so changes made through the view appear
 * in the map. Additions are refused for both kinds. Bulk removal and retention first check that
 * the map is mutable and then hand the work to the superclass.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractMapSet {
    /**
     * 0 selects the entry view; any other value selects the key view.
     */
    public final byte kind;
    public final ArrayMap map;

    public MapView(ArrayMap hashMapBuilder, byte b) {
        this.kind = b;
        this.map = hashMapBuilder;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // Each key has exactly one entry, so both views report the map's count.
                return this.map.count;
            default:
                return this.map.count;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry element = (Map.Entry) obj;
                element.getClass();
                // Adding is unsupported for both kinds. In the entry view a null argument throws
                // NullPointerException first.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        // A null collection throws NullPointerException before the unsupported-operation error.
        collection.getClass();
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                // Clearing either view empties the whole backing map.
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                boolean z = false;
                // An entry counts as present only if its key is found and the stored value equals
                // the entry's value. Example: with map {a→1}, the entry (a,1) gives true and (a,2)
                // gives false. Non-entry objects give false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int i = this.map.findKey(entry.getKey());
                    if (i >= 0) {
                        Object[] objArr = this.map.valuesArray;
                        objArr.getClass();
                        z = Util.areEqual(objArr[i], entry.getValue());
                    }
                }
                return z;
            default:
                // The key view answers with a plain key lookup.
                return this.map.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                // The entry view passes the whole collection to the map's own bulk entry check.
                return this.map.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // The iterator mode byte matches the view kind, so iteration yields entries for
                // kind 0 and keys for any other kind.
                return new MapIterator(this.map, (byte) 0);
            default:
                return new MapIterator(this.map, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int i;
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // Mutability is checked before the lookup, so the check runs whether or not
                    // the entry is present.
                    this.map.checkIsMutable();
                    i = this.map.findKey(entry.getKey());
                    if (i >= 0) {
                        Object[] objArr = this.map.valuesArray;
                        objArr.getClass();
                        // Removal happens only when the value also matches; a matching key with a
                        // different value leaves the map unchanged and returns false.
                        if (Util.areEqual(objArr[i], entry.getValue())) {
                            this.map.removeEntryAt(i);
                            return true;
                        }
                    }
                }
                return false;
            default:
                this.map.checkIsMutable();
                // For keys, any found index is removed immediately; a missing key returns false.
                i = this.map.findKey(obj);
                if (i < 0) {
                    return false;
                }
                this.map.removeEntryAt(i);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        switch (this.kind) {
            case 0:
                this.map.checkIsMutable();
                // Mutability is checked up front, even when no element ends up removed.
                return super.removeAll(collection);
            default:
                this.map.checkIsMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        switch (this.kind) {
            case 0:
                this.map.checkIsMutable();
                return super.retainAll(collection);
            default:
                this.map.checkIsMutable();
                return super.retainAll(collection);
        }
    }
}
