package unnamed;

import java.util.Arrays;

/**
 * Stand-in for the UI toolkit's object-to-int scatter map: slots of keys (b) and values (c), and
 * one metadata byte per slot, eight to a long (a): below 128 for a used slot, 0x80 for an empty
 * one, 0xFE for a removed one. The capacity is 7, 15, 31...; the last long holds sentinels.
 */
public final class MutableObjectIntMap {
    public long[] a;
    public Object[] b;
    public int[] c;
    public int size;

    public MutableObjectIntMap() {
        allocate(7);
    }

    private void allocate(int capacity) {
        this.a = new long[(capacity + 9) / 8];
        Arrays.fill(this.a, 0xFFFFFFFFFFFFFFFFL);
        for (int slot = 0; slot < capacity; slot++) {
            setByte(slot, 0x80);
        }
        this.b = new Object[capacity];
        this.c = new int[capacity];
    }

    private void setByte(int slot, int value) {
        int shift = (slot & 7) << 3;
        this.a[slot >> 3] = (this.a[slot >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private int byteAt(int slot) {
        return (int) (this.a[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF;
    }

    /**
     * A key is found by scanning every slot in order, not by probing from a hash-chosen position
     * as the toolkit's map does. The metadata byte keeps just the low seven bits of hashCode.
     */
    public final int indexOf(Object key) {
        for (int slot = 0; slot < this.b.length; slot++) {
            if (byteAt(slot) < 0x80 && Util.areEqual(this.b[slot], key)) {
                return slot;
            }
        }
        return -1;
    }

    public final void put(Object key, int value) {
        int slot = indexOf(key);
        if (slot < 0) {
            // The table grows only once every slot holds a key, where the toolkit's map grows at
            // seven-eighths load.
            if (this.size == this.b.length) {
                Object[] keys = this.b;
                int[] values = this.c;
                int[] used = new int[keys.length];
                int count = 0;
                for (int i = 0; i < keys.length; i++) {
                    if (byteAt(i) < 0x80) {
                        used[count++] = i;
                    }
                }
                allocate(keys.length * 2 + 1);
                this.size = 0;
                for (int i = 0; i < count; i++) {
                    put(keys[used[i]], values[used[i]]);
                }
            }
            slot = 0;
            while (byteAt(slot) < 0x80) {
                slot++;
            }
            this.size++;
        }
        this.b[slot] = key;
        this.c[slot] = value;
        setByte(slot, (key == null ? 0 : key.hashCode()) & 0x7F);
    }

    public final void g(int slot) {
        this.b[slot] = null;
        setByte(slot, 0xFE);
        this.size--;
    }
}
