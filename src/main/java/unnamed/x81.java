package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class x81 {
    public w81 a;

    public x81(int typeMask, Interpolator interpolator, long durationMillis) {
        // API 30 and up wraps the platform animation; older versions use t81.
        if (Build.VERSION.SDK_INT >= 30) {
            this.a = new v81(e1.i(typeMask, interpolator, durationMillis));
        } else {
            this.a = new t81(typeMask, interpolator, durationMillis);
        }
    }

    public static void a(View view, InsetsListener insetsAnimListener) {
        if (Build.VERSION.SDK_INT >= 30) {
            // A null listener clears any callback already on the view.
            view.setWindowInsetsAnimationCallback(insetsAnimListener != null ? new u81(insetsAnimListener) : null);
        } else {
            // Reads t81's shared interpolator before the listener is created.
            PathInterpolator sharedInterpolator = t81.e;
            s81 listener = insetsAnimListener != null ? new s81(view, insetsAnimListener) : null;
            view.setTag(R.id.tag_window_insets_animation_callback, listener);

            // The apply-insets listener is installed only if neither tag holds a listener, so an
            // existing one is kept; the tag is always updated.
            if (view.getTag(R.id.tag_on_apply_window_listener) == null && view.getTag(R.id.tag_on_receive_window_listener) == null) {
                view.setOnApplyWindowInsetsListener(listener);
            }
        }
    }
}
