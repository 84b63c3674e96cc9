/*
 * Replacement span that draws one glyph from the rasterizer's font data in place of its text.
 * getSize reads the paint's font metrics, derives scale from a metadata field, and stores advance.
 * draw then uses advance as the width of the background fill. advance is -1 until getSize has run.
 * draw picks a paint, fills the background when bgColor is set, and draws two chars of fontData.f
 * in the typeface from fontData.h, restoring the paint's typeface afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class FontIconSpan extends ReplacementSpan {
    /**
     * Scratch paint created on first need and reused by later draw calls when other styles overlap
     * this span.
     */
    public TextPaint textPaint;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Set by getSize. It stays -1 until getSize has run.
     */
    public short advance = -1;
    public float scale = 1.0f;
    public final EmojiRasterizer rasterizer;

    public FontIconSpan(EmojiRasterizer rasterizer) {
        CorePreconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint;
        if (charSequence instanceof Spanned) {
            CharacterStyle[] spans = ((Spanned) charSequence).getSpans(start, end, CharacterStyle.class);
            // When this span is the only style on the range, the incoming paint is used directly.
            // Otherwise the paint is copied, so changes made by other spans stay off the caller's
            // paint.
            if (spans.length == 0 || (spans.length == 1 && spans[0] == this)) {
                textPaint = paint instanceof TextPaint ? (TextPaint) paint : null;
            } else {
                TextPaint textPaint2 = this.textPaint;
                if (textPaint2 == null) {
                    textPaint2 = new TextPaint();
                    this.textPaint = textPaint2;
                }
                textPaint2.set(paint);
                for (CharacterStyle characterStyle : spans) {
                    // Metric-affecting spans are left out, so only draw-state changes reach the
                    // copy.
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        characterStyle.updateDrawState(textPaint2);
                    }
                }
                textPaint = textPaint2;
            }
        } else {
            textPaint = paint instanceof TextPaint ? (TextPaint) paint : null;
        }
        // Colour and style are saved and restored around the fill, so the glyph is drawn in the
        // text colour rather than bgColor.
        if (textPaint != null && textPaint.bgColor != 0) {
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, x + this.advance, bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        EmojiCompat.get().getClass();
        float baseline = y;
        if (textPaint != null) {
            paint = textPaint;
        }
        EmojiRasterizer rasterizer = this.rasterizer;
        EmojiMetadataRepo fontData = rasterizer.fontData;
        Object obj = fontData.h;
        Typeface typeface = (Typeface) obj;
        Typeface previousTypeface = paint.getTypeface();
        paint.setTypeface(typeface);
        // Each glyph takes two chars in fontData.f. For example, rasterizer.a = 3 starts the draw
        // at char 6.
        int charIndex = rasterizer.a * 2;
        canvas.drawText((char[]) fontData.f, charIndex, 2, x, baseline, paint);
        // Restores the typeface, because paint may be the caller's own object.
        paint.setTypeface(previousTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // Distance from ascent to descent. For example, ascent -40 and descent 10 give 50.
        float lineHeight = Math.abs(metrics.descent - metrics.ascent) * 1.0f;
        EmojiRasterizer rasterizer = this.rasterizer;
        FlatBufferTable heightData = rasterizer.metadataTable();
        int heightOffset = heightData.a(14);
        // scale is lineHeight divided by the short at metadata slot 14. For example, 50 / 100
        // gives 0.5. An offset of 0 yields 0 for the divisor.
        this.scale = lineHeight / (heightOffset != 0 ? ((ByteBuffer) heightData.h).getShort(heightOffset + heightData.e) : (short) 0);
        FlatBufferTable repeatedHeightData = rasterizer.metadataTable();
        int repeatedHeightOffset = repeatedHeightData.a(14);
        if (repeatedHeightOffset != 0) {
            ((ByteBuffer) repeatedHeightData.h).getShort(repeatedHeightOffset + repeatedHeightData.e);
        }
        FlatBufferTable widthData = rasterizer.metadataTable();
        int widthOffset = widthData.a(12);
        // Slot 12 times scale, truncated to a short. For example, 120 at scale 0.5 gives an
        // advance of 60.
        this.advance = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) widthData.h).getShort(widthOffset + widthData.e) : (short) 0) * this.scale);
        // The caller's metrics receive the paint's own values unchanged, so the glyph does not
        // alter line height.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = metrics.ascent;
            fontMetricsInt.descent = metrics.descent;
            fontMetricsInt.top = metrics.top;
            fontMetricsInt.bottom = metrics.bottom;
        }
        return this.advance;
    }
}
