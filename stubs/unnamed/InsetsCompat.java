package unnamed;

import android.view.WindowInsets;

import java.util.Arrays;

/** AndroidX window-insets compat stand-in: the implementation with stable insets, consuming and the display cutout (before API 35). */
public abstract class InsetsCompat extends InsetsImpl {
    public InsetValues rootVisibleInsets;
    /** Insets set per type slot (see InsetTypes), when a caller overrides them. */
    public InsetValues[] insetsState;

    public InsetsCompat(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    public abstract WindowInsetsCompat consumeStableInsets();

    public abstract WindowInsetsCompat consumeSystemWindowInsets();

    public abstract InsetValues getStableInsets();

    public abstract boolean isConsumed();

    public abstract void setStableInsets(InsetValues insets);

    /** Below API 28 there is no cutout to consume. */
    public WindowInsetsCompat consumeDisplayCutout() {
        return host;
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    public static boolean statesEqual(InsetValues[] a, InsetValues[] b) {
        return Arrays.equals(a, b);
    }
}
