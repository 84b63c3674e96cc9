package unnamed;

import android.view.Choreographer;
import java.util.ArrayList;

/** Stand-in for the UI toolkit's main-thread dispatcher: its queued frame callbacks run in one choreographer frame. */
public final class UiDispatcher {
    public final Choreographer choreographer;
    public final Object lock = new Object();
    public final ArrayList<Choreographer.FrameCallback> frameCallbacks = new ArrayList<>();
    public boolean frameScheduled;
    public final Choreographer.FrameCallback frameDispatchCallback = this::doFrame;

    public UiDispatcher(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    /**
     * Only frame callbacks run here; the toolkit's dispatcher also drains its queued tasks in this
     * callback.
     */
    private void doFrame(long frameTimeNanos) {
        ArrayList<Choreographer.FrameCallback> callbacks;
        synchronized (this.lock) {
            callbacks = new ArrayList<>(this.frameCallbacks);
            this.frameCallbacks.clear();
            this.frameScheduled = false;
        }
        for (Choreographer.FrameCallback callback : callbacks) {
            callback.doFrame(frameTimeNanos);
        }
    }
}
