package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Kotlin-stdlib map builder: entries kept in insertion order in parallel arrays. length counts
 * the slots used so far, removed ones included; count is the number of entries. Once built it
 * is read-only.
 */
public final class ArrayMap extends AbstractMap {
    public static final ArrayMap EMPTY = new ArrayMap(0);

    static {
        EMPTY.readOnly = true;
    }

    public Object[] keysArray;
    public Object[] valuesArray;
    public boolean[] presenceArray;
    public int length;
    public int count;
    public boolean readOnly;

    public ArrayMap(int capacity) {
        this.keysArray = new Object[capacity];
        this.valuesArray = new Object[capacity];
        this.presenceArray = new boolean[capacity];
    }

    /**
     * Scans every used slot in order, comparing with Util.areEqual, so a lookup takes time linear
     * in length; Kotlin's MapBuilder finds a key through its hash table instead.
     */
    public final int findKey(Object key) {
        for (int i = 0; i < this.length; i++) {
            if (this.presenceArray[i] && Util.areEqual(this.keysArray[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public final void checkIsMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public final Map build() {
        checkIsMutable();
        this.readOnly = true;
        return this;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkIsMutable();
        int index = findKey(key);
        if (index >= 0) {
            Object previous = this.valuesArray[index];
            this.valuesArray[index] = value;
            return previous;
        }
        // Grows to at least 8 slots, else doubles, once every slot has been used, even if removals
        // left most of them empty; Kotlin's MapBuilder compacts out removed entries before it
        // grows.
        if (this.length == this.keysArray.length) {
            int capacity = Math.max(8, this.length * 2);
            this.keysArray = Arrays.copyOf(this.keysArray, capacity);
            this.valuesArray = Arrays.copyOf(this.valuesArray, capacity);
            this.presenceArray = Arrays.copyOf(this.presenceArray, capacity);
        }
        this.keysArray[this.length] = key;
        this.valuesArray[this.length] = value;
        this.presenceArray[this.length] = true;
        this.length++;
        this.count++;
        return null;
    }

    @Override
    public final Object get(Object key) {
        int index = findKey(key);
        return index >= 0 ? this.valuesArray[index] : null;
    }

    @Override
    public final Object remove(Object key) {
        checkIsMutable();
        int index = findKey(key);
        if (index < 0) {
            return null;
        }
        Object previous = this.valuesArray[index];
        removeEntryAt(index);
        return previous;
    }

    public final void removeEntryAt(int index) {
        this.presenceArray[index] = false;
        this.keysArray[index] = null;
        this.valuesArray[index] = null;
        this.count--;
    }

    @Override
    public final void clear() {
        checkIsMutable();
        Arrays.fill(this.keysArray, null);
        Arrays.fill(this.valuesArray, null);
        Arrays.fill(this.presenceArray, false);
        this.length = 0;
        this.count = 0;
    }

    @Override
    public final boolean containsKey(Object key) {
        return findKey(key) >= 0;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final boolean isEmpty() {
        return this.count == 0;
    }

    public final boolean containsAllEntries(Collection entries) {
        for (Object entry : entries) {
            if (!(entry instanceof Map.Entry)) {
                return false;
            }
            Map.Entry wanted = (Map.Entry) entry;
            int index = findKey(wanted.getKey());
            if (index < 0 || !Util.areEqual(this.valuesArray[index], wanted.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set entrySet() {
        return new MapView(this, (byte) 0);
    }

    @Override
    public final Set keySet() {
        return new MapView(this, (byte) 1);
    }
}
