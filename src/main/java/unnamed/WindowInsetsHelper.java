package unnamed;

import android.view.WindowInsets;

public class WindowInsetsHelper extends InsetsCompat {
    public xz stableInsets = null;

    public WindowInsetsHelper(t91 windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }
    @Override
    public t91 consumeStableInsets() {
        return t91.c(this.c.consumeStableInsets(), null);
    }
    @Override
    public t91 consumeSystemWindowInsets() {
        return t91.c(this.c.consumeSystemWindowInsets(), null);
    }
    @Override
    public final xz getStableInsets() {
        // Stable insets are read from the platform once and then served from this field.
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.c;
            this.stableInsets = xz.b(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }
    @Override
    public boolean isConsumed() {
        return this.c.isConsumed();
    }
    @Override
    public void setStableInsets(xz stableInsets) {
        // A non-null value replaces the cached insets. Setting null makes the next get read from
        // the platform again.
        this.stableInsets = stableInsets;
    }
}
