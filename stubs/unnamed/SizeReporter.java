package unnamed;

/** Stand-in for the UI toolkit's size-changed modifier: the measured width goes into the state. */
public final class SizeReporter extends NodeElement {
    public final MutableState width;

    public SizeReporter(MutableState width) {
        this.width = width;
    }

    @Override
    public ModifierNode createNode() {
        return new ReporterNode(this);
    }

    @Override
    public void updateNode(ModifierNode node) {
        ((ReporterNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeReporter && ((SizeReporter) other).width == this.width;
    }

    @Override
    public int hashCode() {
        return this.width.hashCode();
    }

    public static final class ReporterNode extends ModifierNode implements LayoutModifierNode {
        public SizeReporter element;

        public ReporterNode(SizeReporter element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, LayoutMeasurable measurable, long constraints) {
            MeasuredLayout placeable = measurable.measure(constraints);
            // Writes the width on every measure here; the toolkit's onSizeChanged reports the
            // whole size, and only when it changes.
            this.element.width.setValue(placeable.width);
            return scope.layout(placeable.width, placeable.height, EmptyMap.INSTANCE, new PlaceAtOriginBlock(placeable, (byte) 1));
        }
    }
}
