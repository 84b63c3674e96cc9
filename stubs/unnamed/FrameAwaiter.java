package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

/** Stand-in for the UI toolkit's frame awaiter: a suspended caller and what it runs on the frame. */
public final class FrameAwaiter {
    public CancellableContinuation continuation;
    public Function1 onFrame;

    // Runs onFrame and resumes the caller with its result or its failure.
    public void resume(long frameTimeNanos) {
        Object result;
        try {
            result = this.onFrame.invoke(frameTimeNanos);
        } catch (Throwable t) {
            result = kotlin.ResultKt.createFailure(t);
        }
        this.continuation.resumeWith(result);
    }
}
