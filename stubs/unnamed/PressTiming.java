package unnamed;

import android.view.ViewConfiguration;

/** Stand-in for the UI toolkit's press timing: a press shows after Android's tap timeout. */
public final class PressTiming {
    public static final long TAP_DELAY_MILLIS = ViewConfiguration.getTapTimeout();
}
