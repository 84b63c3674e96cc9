/*
 * Helpers that move colors and blend modes between packed color longs and an android Paint.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintUtils {
    public static final PaintUtils INSTANCE;

    static {
        PaintUtils paintUtils = new PaintUtils();
        INSTANCE = paintUtils;
    }

    public final long normalizeColor(Paint paint) {
        int colorSpaceId = Color.INIT;
        long colorLong = paint.getColorLong();
        // The low six bits hold the color space id
        long colorSpace = 0x3fL & colorLong;
        // Ids below 16 are returned as they are. Higher ids keep the upper bits and add one to the
        // id, so id 20 becomes 21.
        if (colorSpace < 16L) {
            return colorLong;
        }
        return colorLong & ~0x3fL | colorSpace + 1L;
    }

    public final void setBlendMode(Paint paint, int i) {
        paint.setBlendMode(Util.toBlendMode(i));
    }

    public final void setColorLong(Paint paint, long j) {
        // The packed color is first converted to an ARGB int through Colors.toArgb.
        paint.setColor(Colors.toArgb(j));
    }
}
