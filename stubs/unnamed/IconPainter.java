package unnamed;

import android.graphics.drawable.Drawable;

/** Stand-in for the UI toolkit's painter, over an android Drawable. */
public final class IconPainter {
    public final Drawable drawable;

    public IconPainter(Drawable drawable) {
        this.drawable = drawable;
    }

    // Draws at the scope's origin, scaled to the packed size; no colour filter here.
    public static void draw(IconPainter painter, DrawingScope scope, long size, Object colorFilter, int mask) {
        painter.drawable.setBounds(0, 0, Math.round(Offsets.x(size)), Math.round(Offsets.y(size)));
        painter.drawable.draw(scope.getDrawContext().canvas);
    }
}
