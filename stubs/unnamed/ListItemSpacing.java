package unnamed;

/** Stand-in for the lazy list's vertical arrangement: the space between items, in pixels. */
public final class ListItemSpacing {
    public final int spacing;

    public ListItemSpacing(int spacing) {
        this.spacing = spacing;
    }
}
