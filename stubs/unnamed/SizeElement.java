package unnamed;

/**
 * Stand-in for the UI toolkit's size modifiers: fixed widths and heights in dp (NaN leaves an
 * axis to the incoming constraints), or a fill fraction of the maximum width (and of the height
 * when fillHeight).
 */
public class SizeElement extends NodeElement {
    public final float width;
    public final float height;
    public final float fill;
    public final boolean fillHeight;

    public SizeElement(float width, float height, float fill) {
        this(width, height, fill, false);
    }

    public SizeElement(float width, float height, float fill, boolean fillHeight) {
        this.width = width;
        this.height = height;
        this.fill = fill;
        this.fillHeight = fillHeight;
    }

    @Override
    public ModifierNode createNode() {
        return new SizeNode(this);
    }

    @Override
    public void updateNode(ModifierNode node) {
        ((SizeNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeElement && ((SizeElement) other).width == this.width && ((SizeElement) other).height == this.height
                && ((SizeElement) other).fill == this.fill && ((SizeElement) other).fillHeight == this.fillHeight;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(this.width) * 31 + Float.hashCode(this.height)) * 31 + Float.hashCode(this.fill);
    }

    /** The node: measures what it wraps at the size asked for, within the incoming constraints. */
    public static final class SizeNode extends ModifierNode implements LayoutModifierNode {
        public SizeElement element;

        public SizeNode(SizeElement element) {
            this.element = element;
        }

        private static int[] axis(float dp, float fill, int min, int max, Density density) {
            if (!Float.isNaN(dp)) {
                int px = Math.max(min, Math.min(max, density.roundToPx(dp)));
                return new int[]{px, px};
            }
            // The fill size is raised to the minimum but not capped at the maximum, so a fraction
            // above 1 can exceed the incoming constraints (a 100 px maximum with fill 1.5 gives
            // 150 px). The toolkit's fill modifier clamps it to both bounds.
            if (!Float.isNaN(fill) && max != Integer.MAX_VALUE) {
                int px = Math.max(min, Math.round(max * fill));
                return new int[]{px, px};
            }
            return new int[]{min, max};
        }

        @Override
        public MeasureResult measure(MeasureScope scope, LayoutMeasurable measurable, long constraints) {
            int[] w = axis(this.element.width, this.element.fill, PackedConstraints.minWidth(constraints), PackedConstraints.maxWidth(constraints), scope);
            int[] h = axis(this.element.height, this.element.fillHeight ? this.element.fill : Float.NaN, PackedConstraints.minHeight(constraints),
                    PackedConstraints.maxHeight(constraints), scope);
            MeasuredLayout placeable = measurable.measure(ConstraintsFactory.create(w[0], w[1], h[0], h[1]));
            return scope.layout(placeable.width, placeable.height, EmptyMap.INSTANCE, new PlaceAtOriginBlock(placeable, (byte) 1));
        }

        @Override
        public int minIntrinsicWidth(PlaceableBase scope, LayoutMeasurable measurable, int height) {
            return Float.isNaN(this.element.width) ? measurable.minIntrinsicWidth(height) : scope.roundToPx(this.element.width);
        }

        @Override
        public int maxIntrinsicWidth(PlaceableBase scope, LayoutMeasurable measurable, int height) {
            return Float.isNaN(this.element.width) ? measurable.maxIntrinsicWidth(height) : scope.roundToPx(this.element.width);
        }

        @Override
        public int minIntrinsicHeight(PlaceableBase scope, LayoutMeasurable measurable, int width) {
            return Float.isNaN(this.element.height) ? measurable.minIntrinsicHeight(width) : scope.roundToPx(this.element.height);
        }

        @Override
        public int maxIntrinsicHeight(PlaceableBase scope, LayoutMeasurable measurable, int width) {
            return Float.isNaN(this.element.height) ? measurable.maxIntrinsicHeight(width) : scope.roundToPx(this.element.height);
        }
    }
}
