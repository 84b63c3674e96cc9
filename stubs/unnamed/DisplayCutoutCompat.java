package unnamed;

import android.view.DisplayCutout;

/** AndroidX display-cutout compat stand-in: wraps the platform's cutout. */
public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }
}
