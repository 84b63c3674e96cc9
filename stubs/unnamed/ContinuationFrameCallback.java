package unnamed;

import android.view.Choreographer;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

/** Stand-in for the UI toolkit's frame callback that resumes a waiting coroutine with what it runs on the frame. */
public final class ContinuationFrameCallback implements Choreographer.FrameCallback {
    public final FrameAwaiter awaiter = new FrameAwaiter();
    public final ChoreographerFrameClock clock;

    public ContinuationFrameCallback(CancellableContinuation continuation, ChoreographerFrameClock clock, Function1 onFrame) {
        this.awaiter.continuation = continuation;
        this.awaiter.onFrame = onFrame;
        this.clock = clock;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        this.awaiter.resume(frameTimeNanos);
    }
}
