package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/** Stand-in for the UI toolkit's painter of an image: draws a bitmap scaled to a size. */
public final class SpriteImage {
    public final Bitmap bitmap;

    public SpriteImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    // Draws at the scope's origin over the packed size, through the colour filter when given.
    public static void drawDefault(SpriteImage image, DrawingScope scope, long size, BlendModeColorFilter filter, int mask) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (filter != null) {
            paint.setColorFilter(filter.a);
        }
        scope.getDrawContext().getCanvas().drawBitmap(image.bitmap, new Rect(0, 0, image.bitmap.getWidth(), image.bitmap.getHeight()),
                new RectF(0f, 0f, Offsets.x(size), Offsets.y(size)), paint);
    }
}
