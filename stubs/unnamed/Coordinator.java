package unnamed;

import android.graphics.Canvas;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the UI toolkit's node coordinator: one layer of a layout node, either a layout
 * modifier node (layoutModifier) wrapping the next layer, or the inner layer that measures and
 * places the node's children with its measure policy. position is relative to parent, the
 * coordinator that places this one. The draw nodes of the chain draw in the layer below them.
 */
public class Coordinator extends PlaceableBase implements LayoutMeasurable, MeasureScope {
    public final LayoutNode layoutNode;
    public final LayoutModifierNode layoutModifier;
    public Coordinator wrapped;
    public Coordinator wrappedBy;
    public PlaceableBase parent;
    public MeasureResult result;
    public long offset;
    public boolean placedByParent;
    public Function1 layerBlock;
    // The layer scope that layer blocks fill in, and what the last one gave: shape N, clip Q, the
    // outline's bounds P and their rounding O; R once given.
    public static final GraphicsLayerScope SHARED_LAYER_SCOPE = new GraphicsLayerScope();
    public Shape N;
    public boolean Q;
    public Bounds P;
    public Bounds O;
    public boolean R;
    public final ArrayList<ModifierNode> drawNodes = new ArrayList<>();

    public Coordinator(LayoutNode layoutNode, LayoutModifierNode layoutModifier) {
        this.layoutNode = layoutNode;
        this.layoutModifier = layoutModifier;
    }

    public Coordinator(LayoutNode layoutNode) {
        this(layoutNode, null);
    }

    @Override
    public final MeasuredLayout measure(long constraints) {
        if (this.layoutModifier != null) {
            this.result = this.layoutModifier.measure(this, this.wrapped, constraints);
        } else {
            List<LayoutMeasurable> measurables = new ArrayList<>();
            for (LayoutNode child : this.layoutNode.children) {
                measurables.add(child.layout.measureDelegate);
            }
            this.result = this.layoutNode.measurePolicy.measure(this, measurables, constraints);
        }
        this.width = this.result.width;
        this.height = this.result.height;
        return this;
    }

    public final MeasureResult measureResult() {
        return this.result;
    }

    @Override
    public final void placeAt(long position, float zIndex, Function1 layerBlock) {
        // zIndex is ignored, so children draw in list order; the toolkit draws siblings with a
        // higher zIndex later.
        this.position = position;
        this.placedByParent = true;
        this.layerBlock = layerBlock;
        if (this.wrapped != null) {
            this.result.placeChildren();
        } else {
            new LayoutPlacementAction(this.layoutNode.layout.measureDelegate, (byte) 1).invoke();
        }
    }

    // A graphics layer's block sets the layer properties this layer draws with.
    public final void updateLayer(Function1 block, boolean forceUpdate) {
        this.layerBlock = block;
    }

    public final void runBlock(Action block) {
        block.invoke();
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 placement) {
        return new MeasureResult(width, height, alignmentLines, placement, this);
    }

    @Override
    public final float getDensity() {
        return this.layoutNode.density().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.layoutNode.density().getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        // Always Ltr here; the toolkit's follows the layout node's direction, which can be Rtl.
        return LayoutDirection.Ltr;
    }

    // An intrinsic size is the size measured with that axis unbounded.
    @Override
    public final int minIntrinsicWidth(int height) {
        // Measuring for an intrinsic replaces result, width and height; the toolkit asks the
        // measure policy for intrinsics without measuring, and its min and max can differ.
        return measure(ConstraintsFactory.create(0, Integer.MAX_VALUE, 0, height)).width;
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        return minIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        return measure(ConstraintsFactory.create(0, width, 0, Integer.MAX_VALUE)).height;
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        return minIntrinsicHeight(width);
    }

    @Override
    public final Object getParentData() {
        // Always null; the toolkit's gathers parent data, such as a weight, from the node's
        // modifiers.
        return null;
    }

    // The top left corner in the root's coordinates, packed floats.
    public final long positionInRoot() {
        // Layer translation, rotation and scale are left out of the sum; the toolkit's position in
        // root includes them.
        int x = 0;
        int y = 0;
        for (MeasuredLayout layer = this; layer != null; ) {
            x += Offsets.intX(layer.position);
            y += Offsets.intY(layer.position);
            layer = layer instanceof Coordinator ? ((Coordinator) layer).parent : null;
        }
        return Offsets.pack(x, y);
    }

    public final Bounds boundsInRoot() {
        long corner = positionInRoot();
        float left = Offsets.x(corner);
        float top = Offsets.y(corner);
        return new Bounds(left, top, left + this.width, top + this.height);
    }

    // The other coordinator's bounds, with this coordinator's top left corner as the origin.
    public final Bounds localBoundingBoxOf(Coordinator other, boolean clipBounds) {
        // clipBounds is ignored; the toolkit's clips the box to the layers in between when it is
        // true.
        Bounds origin = boundsInRoot();
        Bounds bounds = other.boundsInRoot();
        return new Bounds(bounds.left - origin.left, bounds.top - origin.top, bounds.right - origin.left, bounds.bottom - origin.top);
    }

    // Draws this layer at its position: its draw nodes in chain order, each around the rest, then
    // the wrapped layer or the children.
    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(Offsets.intX(this.position), Offsets.intY(this.position));
        if (this.layerBlock != null) {
            GraphicsLayerNode layer = new GraphicsLayerNode();
            this.layerBlock.invoke(layer);
            canvas.translate(layer.translationX, layer.translationY);
            canvas.rotate(layer.rotationZ, this.width / 2f, this.height / 2f);
            canvas.scale(layer.scaleX, layer.scaleY, this.width / 2f, this.height / 2f);
            if (layer.clip && layer.shape != null) {
                canvas.clipPath(layer.shape.createOutline(Offsets.pack(this.width, this.height), LayoutDirection.Ltr, this.layoutNode.density()).toPath());
            }
            canvas.saveLayerAlpha(null, Math.round(layer.alpha * 255f));
        }
        drawFrom(0, canvas);
        canvas.restore();
    }

    public final void drawFrom(int index, Canvas canvas) {
        if (index < this.drawNodes.size()) {
            DrawingScope scope = new DrawingScope(canvas, Offsets.pack(this.width, this.height), this.layoutNode.density());
            scope.content = () -> {
                drawFrom(index + 1, canvas);
                return kotlin.Unit.INSTANCE;
            };
            ((DrawNode) this.drawNodes.get(index)).draw(scope);
        } else if (this.wrapped != null) {
            this.wrapped.draw(canvas);
        } else {
            for (LayoutNode child : this.layoutNode.children) {
                child.outer().draw(canvas);
            }
        }
    }
}
