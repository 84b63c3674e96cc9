package unnamed;

/** Stand-in for the UI toolkit's node coordinator: where its layout node lies on screen. */
public class Coordinator {
    public final LayoutNode layoutNode;

    public Coordinator(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public final Bounds boundsInRoot() {
        float left = 0f;
        float top = 0f;
        for (LayoutNode node = this.layoutNode; node != null; node = node.parent) {
            left += node.x;
            top += node.y;
        }
        return new Bounds(left, top, left + this.layoutNode.width, top + this.layoutNode.height);
    }

    // The other coordinator's bounds, with this coordinator's top left corner as the origin.
    public final Bounds localBoundingBoxOf(Coordinator other, boolean clipBounds) {
        Bounds origin = boundsInRoot();
        Bounds bounds = other.boundsInRoot();
        return new Bounds(bounds.left - origin.left, bounds.top - origin.top, bounds.right - origin.left, bounds.bottom - origin.top);
    }
}
