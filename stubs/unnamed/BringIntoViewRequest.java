package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/** Stand-in for the UI toolkit's bring-into-view request: the bounds to show and the caller waiting for it. */
public final class BringIntoViewRequest {
    public final BoundsProvider currentBounds;
    public final CancellableContinuation continuation;

    public BringIntoViewRequest(BoundsProvider a, CancellableContinuation b) {
        this.currentBounds = a;
        this.continuation = b;
    }
}
