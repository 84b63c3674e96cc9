package unnamed;

/** Stand-in for the lazy list's vertical arrangement: the space between items, in pixels. */
public final class ViewRegister {
    public final int spacing;

    public ViewRegister(int spacing) {
        this.spacing = spacing;
    }
}
