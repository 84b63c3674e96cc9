package unnamed;

/** Stand-in for the lazy list's horizontal alignment of items: 0 start, 1 center, 2 end. */
public final class ListItemAlignment {
    public final int alignment;

    public ListItemAlignment(int alignment) {
        this.alignment = alignment;
    }
}
