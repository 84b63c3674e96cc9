/*
 * Rescales a line's font metrics to a fixed height of ceil(lineHeight) while keeping the descent's
 * share of it. For example, ascent -16, descent 4 and lineHeight 30 give descent 6 and ascent -24.
 * Lines with no positive height are left unchanged.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class ScaledLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public ScaledLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }
    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int previousHeight = fm.descent - fm.ascent;
        if (previousHeight <= 0) {
            return;
        }

        int newHeight = (int) (float) Math.ceil(this.lineHeight);
        float scaleFactor = newHeight * 1.0F / previousHeight;
        int previousDescent = fm.descent;
        int descent = (int) Math.ceil((double) previousDescent * scaleFactor);
        fm.descent = descent;
        fm.ascent = descent - newHeight;
    }
}
