package unnamed;

/** Stand-in for the UI toolkit's padding modifier: space in dp around what it wraps. */
public final class PaddingElement extends NodeElement {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    /**
     * Negative values are kept here, while the UI toolkit's padding element throws
     * IllegalArgumentException for any negative side.
     */
    public PaddingElement(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public ModifierNode createNode() {
        return new PaddingNode(this);
    }

    @Override
    public void updateNode(ModifierNode node) {
        ((PaddingNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PaddingElement)) {
            return false;
        }
        PaddingElement that = (PaddingElement) other;
        return that.start == this.start && that.top == this.top && that.end == this.end && that.bottom == this.bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(this.start) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.end)) * 31 + Float.hashCode(this.bottom);
    }

    /** The node: measures what it wraps in the space left, and places it inside the padding. */
    public static final class PaddingNode extends ModifierNode implements LayoutModifierNode {
        public PaddingElement element;

        public PaddingNode(PaddingElement element) {
            this.element = element;
        }

        private static int shrink(int value, int by) {
            return value == Integer.MAX_VALUE ? value : Math.max(0, value - by);
        }

        @Override
        public MeasureResult measure(MeasureScope scope, LayoutMeasurable measurable, long constraints) {
            int left = scope.roundToPx(this.element.start);
            int top = scope.roundToPx(this.element.top);
            int horizontal = left + scope.roundToPx(this.element.end);
            int vertical = top + scope.roundToPx(this.element.bottom);
            MeasuredLayout placeable = measurable.measure(ConstraintsFactory.create(shrink(PackedConstraints.minWidth(constraints), horizontal),
                    shrink(PackedConstraints.maxWidth(constraints), horizontal), shrink(PackedConstraints.minHeight(constraints), vertical),
                    shrink(PackedConstraints.maxHeight(constraints), vertical)));
            int width = PackedConstraints.constrainWidth(constraints, placeable.width + horizontal);
            int height = PackedConstraints.constrainHeight(constraints, placeable.height + vertical);
            // Always places with place, so right-to-left layouts never mirror the child; the UI
            // toolkit's padding uses placeRelative, which mirrors it, unless it was made without
            // right-to-left awareness.
            return scope.layout(width, height, EmptyMap.INSTANCE, context -> {
                ((PlacementContext) context).place(placeable, left, top);
                return kotlin.Unit.INSTANCE;
            });
        }

        @Override
        public int minIntrinsicWidth(PlaceableBase scope, LayoutMeasurable measurable, int height) {
            return measurable.minIntrinsicWidth(height) + scope.roundToPx(this.element.start) + scope.roundToPx(this.element.end);
        }

        @Override
        public int maxIntrinsicWidth(PlaceableBase scope, LayoutMeasurable measurable, int height) {
            return measurable.maxIntrinsicWidth(height) + scope.roundToPx(this.element.start) + scope.roundToPx(this.element.end);
        }

        @Override
        public int minIntrinsicHeight(PlaceableBase scope, LayoutMeasurable measurable, int width) {
            return measurable.minIntrinsicHeight(width) + scope.roundToPx(this.element.top) + scope.roundToPx(this.element.bottom);
        }

        @Override
        public int maxIntrinsicHeight(PlaceableBase scope, LayoutMeasurable measurable, int width) {
            return measurable.maxIntrinsicHeight(width) + scope.roundToPx(this.element.top) + scope.roundToPx(this.element.bottom);
        }
    }
}
