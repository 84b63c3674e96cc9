package unnamed;

/**
 * Stand-in for the UI toolkit's graphics layer node: the layer properties a layer draws with. As
 * a layout node it places what it wraps with its invalidator as the layer block.
 */
public final class GraphicsLayerNode extends ModifierNode implements LayoutModifierNode {
    public float scaleX;
    public float scaleY;
    public float alpha;
    public float translationX;
    public float translationY;
    public float shadowElevation;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance;
    public long transformOrigin;
    public Shape shape;
    public boolean clip;
    public long ambientShadowColor;
    public long spotShadowColor;
    public int compositingStrategy;
    public int blendMode;
    public BlendModeColorFilter colorFilter;
    public Outsets outsets;
    public NodeInvalidator invalidator;

    @Override
    public MeasureResult measure(MeasureScope scope, LayoutMeasurable measurable, long constraints) {
        MeasuredLayout placeable = measurable.measure(constraints);
        return scope.layout(placeable.width, placeable.height, EmptyMap.INSTANCE, context -> {
            ((PlacementContext) context).placeWithLayer(placeable, 0, 0, this.invalidator);
            return kotlin.Unit.INSTANCE;
        });
    }
}
