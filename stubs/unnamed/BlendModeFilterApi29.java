package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

/** Stand-in for the API 29 helper that builds platform blend-mode colour filters. */
public final class BlendModeFilterApi29 {
    // marks the API 29 path before the call below; it has nothing to do here
    public static void j() {
    }

    public static BlendModeColorFilter createFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
