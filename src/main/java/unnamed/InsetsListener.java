/*
 * Base callback for insets animations. Subclasses must supply onProgress and onEnd, while
 * onPrepare and onStart default to doing nothing. typeMask is fixed at construction.
 */
package unnamed;

import java.util.List;

public abstract class InsetsListener {
    public final int typeMask;
    public WindowInsetsCompat lastInsets = null;

    public InsetsListener(int typeMask) {
        this.typeMask = typeMask;
    }

    public void onPrepare(InsetsAnimationCompat animation) {
    }

    public void onStart(InsetsAnimationCompat animation) {
    }

    public abstract WindowInsetsCompat onProgress(WindowInsetsCompat insets, List animations);

    public abstract InsetsAnimationBounds onEnd(InsetsAnimationCompat animation, InsetsAnimationBounds bounds);
}
