package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Stand-in for the UI toolkit's draw scope, over an android.graphics.Canvas: the size drawn in
 * (packed floats), the density, and the shapes drawn in packed colours or brushes. A null style
 * fills.
 */
public class DrawingScope implements Density {
    public final DrawingContext drawContext;
    public final Density density;
    public Action content;

    public DrawingScope(Canvas canvas, long size, Density density) {
        this.drawContext = new DrawingContext(canvas, size);
        this.density = density;
    }

    // draws the content behind this scope's node: the rest of the chain and the children
    public final void drawContent() {
        if (this.content != null) {
            this.content.invoke();
        }
    }

    public final long getSize() {
        return this.drawContext.getSize();
    }

    public final DrawingContext getDrawContext() {
        return this.drawContext;
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    // pixels as a text size in sp
    public final long toSp(float px) {
        return TextUnits.sp(px / (getDensity() * getFontScale()));
    }

    // A brush's shader draws at its paint's alpha, so brush paints start opaque.
    static final long OPAQUE = Colors.fromArgb(0xFF000000L);

    public static Paint paint(long color, StrokeStyle style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Colors.toArgb(color));
        if (style != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.width);
            paint.setStrokeMiter(style.miter);
            paint.setStrokeCap(Paint.Cap.values()[style.cap]);
            paint.setStrokeJoin(Paint.Join.values()[style.join]);
        }
        return paint;
    }

    public static void drawRectDefault(DrawingScope scope, long color, long topLeft, long size, StrokeStyle style, int mask) {
        float left = Offsets.x(topLeft);
        float top = Offsets.y(topLeft);
        scope.drawContext.canvas.drawRect(new RectF(left, top, left + Offsets.x(size), top + Offsets.y(size)), paint(color, style));
    }

    public static void drawCircleDefault(DrawingScope scope, long color, float radius, long center, StrokeStyle style, int mask) {
        scope.drawContext.canvas.drawCircle(Offsets.x(center), Offsets.y(center), radius, paint(color, style));
    }

    public static void drawLineDefault(DrawingScope scope, long color, long start, long end, float strokeWidth, int mask) {
        Paint paint = paint(color, null);
        paint.setStrokeWidth(strokeWidth);
        scope.drawContext.canvas.drawLine(Offsets.x(start), Offsets.y(start), Offsets.x(end), Offsets.y(end), paint);
    }

    public static void drawPath(DrawingScope scope, PathBuilder path, long color, StrokeStyle style, int mask) {
        scope.drawContext.canvas.drawPath(path.internalPath, paint(color, style));
    }

    // The image over the packed size at the packed offset, through the colour filter when given.
    public static void drawImage(DrawingScope scope, SpriteImage image, long offset, long size, float alpha, BlendModeColorFilter filter, int mask) {
        // The alpha argument is never read here, unlike Compose's drawImage, which draws the image
        // at that alpha.
        Canvas canvas = scope.drawContext.canvas;
        canvas.save();
        canvas.translate(Offsets.x(offset), Offsets.y(offset));
        SpriteImage.drawDefault(image, scope, size, filter, mask);
        canvas.restore();
    }

    /**
     * The alpha argument is never read, so the brush paints at its shader's own opacity; Compose's
     * drawPath with a brush applies alpha on top.
     */
    public static void drawPathWithBrush(DrawingScope scope, PathBuilder path, Brush brush, float alpha, StrokeStyle style, int mask) {
        Paint paint = paint(OPAQUE, style);
        brush.applyTo(paint, scope.getSize());
        scope.drawContext.canvas.drawPath(path.internalPath, paint);
    }

    public static void drawLine(DrawingScope scope, Brush brush, long start, long end, float strokeWidth, int mask) {
        Paint paint = paint(OPAQUE, null);
        brush.applyTo(paint, scope.getSize());
        paint.setStrokeWidth(strokeWidth);
        scope.drawContext.canvas.drawLine(Offsets.x(start), Offsets.y(start), Offsets.x(end), Offsets.y(end), paint);
    }

    public final void drawCircle(Brush brush, float radius, long center, StrokeStyle style) {
        Paint paint = paint(OPAQUE, style);
        brush.applyTo(paint, getSize());
        this.drawContext.canvas.drawCircle(Offsets.x(center), Offsets.y(center), radius, paint);
    }
}
