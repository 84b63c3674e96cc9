package unnamed;

import android.graphics.Paint;

/** Stand-in for the UI toolkit's brush: a solid colour; gradients set a shader instead. */
public class Brush {
    public final long color;

    public Brush(long color) {
        this.color = color;
    }

    // Sets the paint up to draw with this brush over an area of the packed size.
    public void applyTo(Paint paint, long size) {
        applyTo(paint);
    }

    // Sets the paint up to draw with this brush.
    public void applyTo(Paint paint) {
        paint.setShader(null);
        paint.setColor(Colors.toArgb(this.color));
    }

    public static int[] argb(java.util.List colors) {
        int[] result = new int[colors.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = Colors.toArgb(((Color) colors.get(i)).value);
        }
        return result;
    }
}
