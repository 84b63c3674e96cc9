package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.ArrayList;

/**
 * Stand-in for the UI toolkit's infinite transition: it plays its animated values (events) frame
 * by frame on the main looper's handler while it is active; the listener takes a value out.
 */
public final class Dispatcher {
    public static final long FRAME_MILLIS = 16L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final EventList events = new EventList();
    public final MutableState active = StateFactory.createState(Boolean.FALSE);
    public final EventListener listener = this.events::remove;
    public long startTime = -1L;
    public boolean scheduled;
    public final Runnable frame = this::onFrame;

    /** The animated values of a transition. */
    public static final class EventList extends ArrayList<Event> {
        public final void register(Event event) {
            add(event);
        }
    }

    // Called on each pass: while active, the next frame is scheduled.
    public final void run(int changed, Composer composer) {
        if (!this.scheduled && Boolean.TRUE.equals(this.active.getValue())) {
            this.scheduled = true;
            // Frames here come from a fixed 16 ms delay on the main looper's handler, whereas
            // Compose's infinite transition waits on the composition's frame clock.
            this.handler.postDelayed(this.frame, FRAME_MILLIS);
        }
    }

    public final void onFrame() {
        this.scheduled = false;
        long now = SystemClock.uptimeMillis();
        if (this.startTime < 0L) {
            this.startTime = now;
        }
        long playTime = now - this.startTime;
        boolean running = false;
        for (Event event : new ArrayList<>(this.events)) {
            event.update(playTime);
            running |= !event.isFinished(playTime);
        }
        this.active.setValue(running);
        run(0, null);
    }
}
