package unnamed;

import java.util.Arrays;

/** Stand-in for the UI toolkit's growable vector: items[0] to items[count - 1]. */
public final class NodeList {
    public Object[] items;
    public int count;

    public NodeList(Object[] items) {
        this.items = items;
    }

    public final void add(Object item) {
        if (this.count == this.items.length) {
            this.items = Arrays.copyOf(this.items, Math.max(16, this.count * 2));
        }
        this.items[this.count++] = item;
    }

    public final Object removeAt(int index) {
        Object removed = this.items[index];
        System.arraycopy(this.items, index + 1, this.items, index, this.count - index - 1);
        this.items[--this.count] = null;
        return removed;
    }

    public final boolean remove(Object item) {
        for (int index = 0; index < this.count; index++) {
            if (Util.areEqual(this.items[index], item)) {
                removeAt(index);
                return true;
            }
        }
        return false;
    }

    public final void clear() {
        Arrays.fill(this.items, 0, this.count, null);
        this.count = 0;
    }
}
