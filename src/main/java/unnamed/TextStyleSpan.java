/*
 * Span that alters text by a factor chosen by kind. Kind 0 shifts the baseline by ascent times
 * factor, and any other kind adds factor to the skew. Measuring and drawing apply the same change,
 * so layout matches rendering.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextStyleSpan extends MetricAffectingSpan {
    public final byte kind;
    public final float factor;

    public TextStyleSpan(float factor, byte kind) {
        this.kind = kind;
        this.factor = factor;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                // ascent is negative, so factor 0.5 with ascent -20 gives ceil(-10) = -10, which
                // raises the baseline by ten pixels.
                textPaint.baselineShift += (int) ((float) Math.ceil(textPaint.ascent() * this.factor));
                return;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.factor);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.baselineShift += (int) ((float) Math.ceil(textPaint.ascent() * this.factor));
                return;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.factor);
                return;
        }
    }
}
