package unnamed;

/**
 * Stand-in for the UI toolkit's pinnable lazy item: while pinned it stays in its list, and it
 * pins its parent item (parentState) for as long as it is pinned.
 */
public final class PinnableItem {
    public final Object key;
    public final PinnedItemList pinnedItems;
    public int index = -1;
    public int pinCount;
    /**
     * A new parent set here while the item is pinned is not followed, while the toolkit's item
     * releases the old parent and pins the new one.
     */
    public final MutableState parentState = StateFactory.createState(null);
    public PinnableItem parentHandle;

    public PinnableItem(Object key, PinnedItemList pinnedItems) {
        this.key = key;
        this.pinnedItems = pinnedItems;
    }

    public final void pin() {
        if (this.pinCount == 0) {
            this.pinnedItems.pin(this);
            PinnableItem parent = (PinnableItem) this.parentState.getValue();
            if (parent != null) {
                parent.pin();
            }
            this.parentHandle = parent;
        }
        this.pinCount++;
    }

    public final void release() {
        if (this.pinCount <= 0) {
            throw new IllegalStateException("Release should only be called once");
        }
        this.pinCount--;
        if (this.pinCount == 0) {
            this.pinnedItems.release(this);
            if (this.parentHandle != null) {
                this.parentHandle.release();
            }
            this.parentHandle = null;
        }
    }

    // When the item leaves the composition every pin it holds is released.
    public final void onDisposed() {
        while (this.pinCount > 0) {
            release();
        }
    }
}
