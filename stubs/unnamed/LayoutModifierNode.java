package unnamed;

/**
 * Stand-in for the UI toolkit's layout modifier node: it measures and places what it wraps. The
 * intrinsic sizes default to those of what it wraps.
 */
public interface LayoutModifierNode {
    MeasureResult measure(MeasureScope scope, LayoutMeasurable measurable, long constraints);

    /**
     * These pass the wrapped value through; the toolkit's defaults run this node's measure
     * instead.
     */
    default int minIntrinsicWidth(PlaceableBase scope, LayoutMeasurable measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }

    default int maxIntrinsicWidth(PlaceableBase scope, LayoutMeasurable measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    default int minIntrinsicHeight(PlaceableBase scope, LayoutMeasurable measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    default int maxIntrinsicHeight(PlaceableBase scope, LayoutMeasurable measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }
}
