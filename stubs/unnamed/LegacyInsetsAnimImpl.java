package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** AndroidX insets-animation stand-in before API 30: the animated types, curve and length. */
public final class LegacyInsetsAnimImpl implements InsetsAnimImpl {
    /** The curve of the insets changes that LegacyInsetsAnimListener reports. */
    public static final PathInterpolator DEFAULT_INTERPOLATOR = new PathInterpolator(0.2f, 0f, 0f, 1f);
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;

    public LegacyInsetsAnimImpl(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
