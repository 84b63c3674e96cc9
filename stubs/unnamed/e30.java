package unnamed;

/** Stand-in for the UI toolkit's layout modifier node: it measures and places what it wraps. */
public interface e30 {
    lc0 measure(mc0 scope, LayoutMeasurable measurable, long constraints);

    int minIntrinsicWidth(PlaceableBase scope, LayoutMeasurable measurable, int height);

    int maxIntrinsicWidth(PlaceableBase scope, LayoutMeasurable measurable, int height);

    int minIntrinsicHeight(PlaceableBase scope, LayoutMeasurable measurable, int width);

    int maxIntrinsicHeight(PlaceableBase scope, LayoutMeasurable measurable, int width);
}
