package unnamed;

/** Stand-in for the lazy list's horizontal alignment of items: 0 start, 1 center, 2 end. */
public final class ButtonBinder {
    public final int alignment;

    public ButtonBinder(int alignment) {
        this.alignment = alignment;
    }
}
