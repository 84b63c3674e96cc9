/*
 * Wraps a packed long color and an int blend mode in a platform ColorFilter, built once in the
 * constructor and kept in a. The stored color and blendMode drive equals, hashCode and toString.
 * The native filter never takes part in comparison, so two instances built from the same inputs
 * are equal even though each holds its own filter object.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeColorFilter {
    public final ColorFilter a;
    public final long color;
    public final int blendMode;

    public BlendModeColorFilter(int blendMode, long color) {
        ColorFilter nativeFilter;
        // API 29 and up builds the filter through BlendModeFilterApi29; older versions use a PorterDuffColorFilter,
        // with the mode mapped by Util.toPorterDuffMode instead of Util.toBlendMode.
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModeFilterApi29.j();
            nativeFilter = BlendModeFilterApi29.createFilter(Colors.toArgb(color), Util.toBlendMode(blendMode));
        } else {
            nativeFilter = new PorterDuffColorFilter(Colors.toArgb(color), Util.toPorterDuffMode(blendMode));
        }
        this.a = nativeFilter;
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlendModeColorFilter)) {
            return false;
        }
        int ignored = Color.INIT;

        return Packed.areEqual(color, ((BlendModeColorFilter) o).color) && blendMode == ((BlendModeColorFilter) o).blendMode;
    }

    @Override
    public final int hashCode() {
        int ignored = Color.INIT;
        // Combines the same two fields that equals compares, so equal instances hash alike; for
        // example, a Long.hashCode(color) of 10 and a blendMode of 3 give 10 * 31 + 3 = 313.
        return Integer.hashCode(blendMode) + Long.hashCode(color) * 31;
    }

    @Override
    public final String toString() {
        String blendModeString = ColorUtils.blendModeName(this.blendMode);

        return "BlendModeColorFilter(color=" + Color.describe(this.color) + ", blendMode=" + blendModeString + ')';
    }
}
