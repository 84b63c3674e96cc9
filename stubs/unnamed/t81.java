package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** AndroidX insets-animation stand-in before API 30: the animated types, curve and length. */
public final class t81 implements w81 {
    /** The curve of the insets changes that s81 reports. */
    public static final PathInterpolator e = new PathInterpolator(0.2f, 0f, 0f, 1f);
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;

    public t81(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
