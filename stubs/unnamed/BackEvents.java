package unnamed;

import android.window.BackEvent;

/**
 * Stand-in for BackEvent.getFrameTimeMillis(), which API 36 added and the SDK the program
 * compiles against lacks: it calls the method where the running platform has it.
 */
public final class BackEvents {
    public static long frameTimeMillis(BackEvent event) {
        try {
            return (Long) BackEvent.class.getMethod("getFrameTimeMillis").invoke(event);
        } catch (ReflectiveOperationException e) {
            throw new UnsupportedOperationException("BackEvent.getFrameTimeMillis needs API 36", e);
        }
    }
}
