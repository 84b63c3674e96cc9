package unnamed;

import java.util.ArrayList;
import kotlinx.coroutines.DisposableHandle;

/** Stand-in for the UI toolkit's broadcast frame clock: its awaiters all get the next frame sent. */
public final class FrameAwaiterList {
    public final Object lock = new Object();
    public final ArrayList<FrameAwaiter> awaiters = new ArrayList<>();

    // The first awaiter asks the source for a frame; the handle takes the awaiter out again.
    public DisposableHandle addAwaiter(FrameAwaiter awaiter, FrameSource source) {
        boolean first;
        synchronized (this.lock) {
            first = this.awaiters.isEmpty();
            this.awaiters.add(awaiter);
        }
        if (first) {
            source.requestFrame(this);
        }
        return () -> {
            synchronized (this.lock) {
                this.awaiters.remove(awaiter);
            }
        };
    }

    public void sendFrame(long frameTimeNanos) {
        ArrayList<FrameAwaiter> current;
        synchronized (this.lock) {
            current = new ArrayList<>(this.awaiters);
            this.awaiters.clear();
        }
        for (FrameAwaiter awaiter : current) {
            awaiter.resume(frameTimeNanos);
        }
    }
}
