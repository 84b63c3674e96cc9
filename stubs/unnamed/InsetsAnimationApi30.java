package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/** AndroidX API-30 helper stand-in. */
public final class InsetsAnimationApi30 {
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
