package unnamed;

import android.view.WindowInsets;

/** AndroidX window-insets compat stand-in: the implementation from API 35, where insets are read by type. */
public abstract class InsetsImpl35 extends InsetsImpl {
    public InsetsImpl35(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    public abstract void consumeDisplayCutout();
}
