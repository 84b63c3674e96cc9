/*
 * Adapts platform WindowInsets to the compat insets type by delegating each query to
 * platformInsets. Stable insets are built from the four platform stable-inset sides on first
 * request and then cached. setStableInsets replaces that cache, so later reads return the set
 * value, and null makes the next read rebuild it.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsHelper extends InsetsCompat {
    public InsetValues stableInsets = null;

    public WindowInsetsHelper(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }
    @Override
    public WindowInsetsCompat consumeStableInsets() {
        // The consumed copy is wrapped with a null view.
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeStableInsets(), null);
    }
    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeSystemWindowInsets(), null);
    }
    @Override
    public final InsetValues getStableInsets() {
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsets = InsetValues.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }
    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }
    @Override
    public void setStableInsets(InsetValues stableInsets) {
        this.stableInsets = stableInsets;
    }
}
