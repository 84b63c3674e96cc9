package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/** Stand-in for the UI toolkit's bring-into-view request: the bounds to show and the caller waiting for it. */
public final class ji {
    public final z2 a;
    public final CancellableContinuation b;

    public ji(z2 a, CancellableContinuation b) {
        this.a = a;
        this.b = b;
    }
}
