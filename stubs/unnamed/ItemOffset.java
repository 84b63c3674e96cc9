package unnamed;

/** Stand-in for the UI toolkit's lazy grid item offset, packed in a long. */
public final class ItemOffset {
    public final long packed;

    public ItemOffset(long packed) {
        this.packed = packed;
    }
}
