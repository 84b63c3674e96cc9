package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** AndroidX window-insets compat stand-in: a window's insets, read through the implementation for the running API level. */
public final class WindowInsetsCompat {
    public final InsetsImpl impl;

    /** Insets of nothing: every type reads as none. */
    public WindowInsetsCompat() {
        this.impl = new InsetsImpl(this, null);
    }

    private WindowInsetsCompat(WindowInsets insets) {
        int sdk = Build.VERSION.SDK_INT;
        this.impl = sdk >= 35 ? new BoundingRectInsets(this, insets) : sdk >= 28 ? new DisplayCutoutInsets(this, insets) : new WindowInsetsHelper(this, insets);
    }

    /** The view is not read; pass the one the insets were dispatched to, or null. */
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        // Ignores the view, unlike AndroidX, which copies root insets from an attached view.
        return new WindowInsetsCompat(insets);
    }

}
