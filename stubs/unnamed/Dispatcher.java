package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.ArrayList;

/**
 * Stand-in for the UI toolkit's infinite transition: it plays its animated values frame by
 * frame on the main looper's handler, from the first frame after it starts running.
 */
public final class Dispatcher {
    public static final long FRAME_MILLIS = 16L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Event> events = new ArrayList<>();
    public EventListener listener;
    public long startTime = -1L;
    public boolean scheduled;
    public final Runnable frame = this::onFrame;

    // Called on each pass: schedules the next frame while some animation is unfinished.
    public final void run(int changed, Composer composer) {
        if (!this.scheduled && !this.events.isEmpty()) {
            this.scheduled = true;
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
            if (this.listener != null) {
                this.listener.onEvent(event);
            }
            running |= !event.isFinished(playTime);
        }
        if (running) {
            this.scheduled = true;
            this.handler.postDelayed(this.frame, FRAME_MILLIS);
        }
    }
}
