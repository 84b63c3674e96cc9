package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the UI toolkit's measure pass delegate: the layout node as its parent measures
 * and places it. measure runs the children block (measuring the outer coordinator) and placeAt
 * places the outer coordinator, both through LayoutPlacementAction; order is the place order.
 */
public final class LayoutNodeState extends MeasuredLayout implements LayoutMeasurable {
    public final NodeLayout nodeLayout;
    public final Action childrenBlock;
    public long constraints;
    public int previousOrder = Integer.MAX_VALUE;
    public int order = Integer.MAX_VALUE;
    public boolean placedThisPass;
    public boolean placed;
    public ParentUsage usage = ParentUsage.NotUsed;
    public final AlignmentLinesState lines = new AlignmentLinesState();
    public Function1 layerBlock;
    public float zIndex;

    public LayoutNodeState(NodeLayout nodeLayout) {
        this.nodeLayout = nodeLayout;
        this.childrenBlock = () -> this.nodeLayout.outer().measure(this.constraints);
    }

    /**
     * Unlike the toolkit's measure pass delegate, which skips remeasuring when the constraints are
     * unchanged and no remeasure is pending, this stub reruns the children block on every call.
     */
    @Override
    public final MeasuredLayout measure(long constraints) {
        this.constraints = constraints;
        new LayoutPlacementAction(this, (byte) 0).invoke();
        Coordinator outer = this.nodeLayout.outer();
        this.width = outer.width;
        this.height = outer.height;
        return this;
    }

    @Override
    public final void placeAt(long position, float zIndex, Function1 layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
        LayoutNode parent = this.nodeLayout.node.parent;
        if (parent != null) {
            this.order = parent.layout.nextOrder++;
        }
        this.placedThisPass = true;
        this.placed = true;
        new LayoutPlacementAction(this, (byte) 2).invoke();
    }

    public final Coordinator innerNode() {
        return this.nodeLayout.node.nodes.inner;
    }

    public final void markUnplaced() {
        this.placed = false;
        for (LayoutNode child : this.nodeLayout.node.children) {
            child.layout.measureDelegate.markUnplaced();
        }
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        return this.nodeLayout.outer().minIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        return this.nodeLayout.outer().maxIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        return this.nodeLayout.outer().minIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        return this.nodeLayout.outer().maxIntrinsicHeight(width);
    }

    @Override
    public final Object getParentData() {
        return this.nodeLayout.outer().getParentData();
    }
}
