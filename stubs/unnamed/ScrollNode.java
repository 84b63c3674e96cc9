package unnamed;

import android.view.MotionEvent;

/**
 * Stand-in for the UI toolkit's scroll node: it measures what it wraps unbounded along its axis
 * (vertical when t), and places it moved back by the scroll state's offset (ActionDispatcher kind
 * 3). A drag past the touch slop scrolls, kept within the content, and takes the touch.
 */
public final class ScrollNode extends ModifierNode implements LayoutModifierNode, PointerNode {
    public ListController s;
    public boolean t;
    public boolean enabled;
    public int maxScroll;
    public float downPosition;
    public float lastPosition;
    public boolean dragging;

    @Override
    public MeasureResult measure(MeasureScope scope, LayoutMeasurable measurable, long constraints) {
        long loose = this.t
                ? ConstraintsFactory.create(PackedConstraints.minWidth(constraints), PackedConstraints.maxWidth(constraints), 0, Integer.MAX_VALUE)
                : ConstraintsFactory.create(0, Integer.MAX_VALUE, PackedConstraints.minHeight(constraints), PackedConstraints.maxHeight(constraints));
        MeasuredLayout placeable = measurable.measure(loose);
        int width = PackedConstraints.constrainWidth(constraints, placeable.width);
        int height = PackedConstraints.constrainHeight(constraints, placeable.height);
        this.maxScroll = Math.max(0, this.t ? placeable.height - height : placeable.width - width);
        return scope.layout(width, height, EmptyMap.INSTANCE, new ActionDispatcher((byte) 3, this.maxScroll, this, placeable));
    }

    @Override
    public boolean onTouch(int action, float x, float y, long pointerId) {
        float position = this.t ? y : x;
        if (action == MotionEvent.ACTION_DOWN) {
            this.downPosition = position;
            this.lastPosition = position;
            this.dragging = false;
            return false;
        }
        if (action == MotionEvent.ACTION_MOVE && this.enabled) {
            if (!this.dragging && Math.abs(position - this.downPosition) > this.coordinator.layoutNode.density().toPx(8f)) {
                this.dragging = true;
            }
            if (this.dragging) {
                int offset = Math.round(this.s.getScrollOffset() + this.lastPosition - position);
                this.s.a.setValue(Math.max(0, Math.min(this.maxScroll, offset)));
                this.lastPosition = position;
            }
            return this.dragging;
        }
        // Lifting the finger only ends the drag here, with no fling; the toolkit's scroll modifier
        // keeps going at the release velocity.
        this.dragging = false;
        return false;
    }
}
