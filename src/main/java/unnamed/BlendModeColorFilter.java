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
        // API 29 and up builds the filter through t2; older versions use a PorterDuffColorFilter,
        // with the mode mapped by f10.D instead of f10.C.
        if (Build.VERSION.SDK_INT >= 29) {
            t2.j();
            nativeFilter = t2.c(e10.L(color), f10.C(blendMode));
        } else {
            nativeFilter = new PorterDuffColorFilter(e10.L(color), f10.D(blendMode));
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
        int ignored = me.h;

        // Equality uses only color and blendMode; the native filter a is ignored, matching
        // hashCode.
        return y51.a(color, ((BlendModeColorFilter) o).color) && blendMode == ((BlendModeColorFilter) o).blendMode;
    }

    @Override
    public final int hashCode() {
        int ignored = me.h;
        // For example, blendMode 3 with a color whose Long hash is 10 gives 10 * 31 + 3 = 313.
        return Integer.hashCode(blendMode) + Long.hashCode(color) * 31;
    }

    @Override
    public final String toString() {
        String blendModeString = dc0.g0(this.blendMode);

        return "BlendModeColorFilter(color=" + me.h(this.color) + ", blendMode=" + blendModeString + ')';
    }
}
