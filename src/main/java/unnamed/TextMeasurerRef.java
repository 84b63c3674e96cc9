/*
 * drawCentered resolves the typeface only when a style object other than the last one arrives. It
 * builds a new Paint on every call and draws straight onto the scope's canvas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

/** Measures and draws short texts on a draw scope, with their typeface resolved once per style. */
public final class TextMeasurerRef {
    public final Context context;
    public TextStyleSpec lastStyle;
    public Typeface lastTypeface;

    public TextMeasurerRef(Context context) {
        this.context = context;
    }

    // Draws the text centred on (cx, cy) in the colour.
    public final void drawCentered(DrawingScope scope, String text, TextStyleSpec style, long color, float cx, float cy) {
        // The comparison is by identity, not equality, so an equal but newly built style resolves
        // its typeface again.
        if (style != this.lastStyle) {
            this.lastTypeface = style.family.typeface(this.context, style.weight);
            this.lastStyle = style;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(this.lastTypeface);
        paint.setTextSize(TextUnits.value(style.fontSize) * scope.getDensity() * scope.getFontScale());
        paint.setColor(Colors.toArgb(color));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive. With an ascent of -20 and a descent of 6, the
        // baseline is cy + 7, which puts the glyphs' middle on cy.
        scope.getDrawContext().getCanvas().drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2f, paint);
    }
}
