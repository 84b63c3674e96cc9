package unnamed;

/** Stand-in for the UI toolkit's aspect ratio modifier: width = height * ratio (its node is ScaleMeasurePolicy). */
public final class AspectRatioElement extends NodeElement {
    /**
     * There is no flag for matching height constraints first, which the toolkit's aspect ratio
     * element also takes and compares.
     */
    public final float ratio;

    public AspectRatioElement(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public ModifierNode createNode() {
        ScaleMeasurePolicy node = new ScaleMeasurePolicy();
        node.scale = this.ratio;
        return node;
    }

    @Override
    public void updateNode(ModifierNode node) {
        ((ScaleMeasurePolicy) node).scale = this.ratio;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AspectRatioElement && ((AspectRatioElement) other).ratio == this.ratio;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.ratio);
    }
}
