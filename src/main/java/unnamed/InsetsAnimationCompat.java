/*
 * Picks a window-insets animation implementation and installs insets animation listeners by
 * platform version, with 30 as the dividing level. The constructor stores in impl either a wrapper
 * around the platform animation or a LegacyInsetsAnimImpl. Method a installs the listener either
 * as a platform callback or as a view tag plus an apply-insets listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InsetsAnimationCompat {
    /**
     * The constructor assigns a new instance here on both branches.
     */
    public InsetsAnimImpl impl;

    public InsetsAnimationCompat(int typeMask, Interpolator interpolator, long durationMillis) {
        // API 30 and up wraps the platform animation; older versions use LegacyInsetsAnimImpl.
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new PlatformInsetsAnimation(InsetsAnimationApi30.createAnimation(typeMask, interpolator, durationMillis));
        } else {
            this.impl = new LegacyInsetsAnimImpl(typeMask, interpolator, durationMillis);
        }
    }

    public static void a(View view, InsetsListener insetsAnimListener) {
        if (Build.VERSION.SDK_INT >= 30) {
            // A null listener clears any callback already on the view.
            view.setWindowInsetsAnimationCallback(insetsAnimListener != null ? new InsetsAnimationProxyCallback(insetsAnimListener) : null);
        } else {
            // Reads LegacyInsetsAnimImpl's shared interpolator before the listener is created.
            PathInterpolator sharedInterpolator = LegacyInsetsAnimImpl.DEFAULT_INTERPOLATOR;
            LegacyInsetsAnimListener listener = insetsAnimListener != null ? new LegacyInsetsAnimListener(view, insetsAnimListener) : null;
            // The tag always takes the new listener, or null when none is given.
            view.setTag(R.id.tag_window_insets_animation_callback, listener);

            // The apply-insets listener is installed only if neither tag holds a listener, so an
            // existing one is kept; the tag is always updated.
            if (view.getTag(R.id.tag_on_apply_window_listener) == null && view.getTag(R.id.tag_on_receive_window_listener) == null) {
                view.setOnApplyWindowInsetsListener(listener);
            }
        }
    }
}
