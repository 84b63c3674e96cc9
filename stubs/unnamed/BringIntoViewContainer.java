package unnamed;

/**
 * Stand-in for the UI toolkit's scroll container that brings child bounds into view: its
 * viewport size (two ints in a long, -1 until placed), the pending requests, the focused
 * child's bounds, y set while that child still waits to be shown.
 */
public final class BringIntoViewContainer {
    public long viewportSize = -1L;
    public final RequestQueue pendingRequests = new RequestQueue((byte) 0);
    public boolean y;
    public BoundsProvider focusedChildBounds;

    // the viewport size as two floats
    public final long viewportSizeAsOffset() {
        return Offsets.pack(Offsets.intX(this.viewportSize), Offsets.intY(this.viewportSize));
    }

    // How far to scroll (x, y) so that the bounds, moved by offset, lie inside a viewport of this size.
    public final long scrollDeltaFor(Bounds bounds, long size, long offset) {
        float dx = Offsets.x(offset);
        float dy = Offsets.y(offset);
        return Offsets.pack(delta(bounds.left + dx, bounds.right + dx, Offsets.x(size)),
                delta(bounds.top + dy, bounds.bottom + dy, Offsets.y(size)));
    }

    // 0 when start..end fits in 0..extent; else the step that shows its start, or its end.
    private static float delta(float start, float end, float extent) {
        if (start >= 0f && end <= extent) {
            return 0f;
        }
        return start < 0f || end - start > extent ? start : end - extent;
    }

    // Whether the bounds already lie in view; mask bit 1 takes offset 0, bit 2 the viewport's size.
    public static boolean isInView(BringIntoViewContainer container, Bounds bounds, long offset, long size, int mask) {
        return container.scrollDeltaFor(bounds, (mask & 2) != 0 ? container.viewportSizeAsOffset() : size, (mask & 1) != 0 ? 0L : offset) == 0L;
    }

    // Scrolls the target to the newest waiting request, else to a waiting focused child; returns the step.
    public final long scrollToLatestRequest(ScrollPosition target, long offset) {
        NodeList requests = this.pendingRequests.requests;
        Object bounds = requests.count > 0 ? ((BringIntoViewRequest) requests.items[requests.count - 1]).currentBounds.getBounds() : this.y && this.focusedChildBounds != null ? this.focusedChildBounds.getBounds() : null;
        long step = bounds == null ? 0L : scrollDeltaFor((Bounds) bounds, viewportSizeAsOffset(), offset);
        target.offset = Offsets.plus(target.offset, step);
        return step;
    }
}
