package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import java.util.List;

/** Stand-in for the UI toolkit's gradient brushes. */
public final class Gradients {
    public static Brush vertical(List colors, float startY, float endY, int mask) {
        int[] argb = Brush.argb(colors);
        return new Brush(Colors.UNSPECIFIED) {
            @Override
            public void applyTo(Paint paint) {
                paint.setShader(new LinearGradient(0f, startY, 0f, endY, argb, null, Shader.TileMode.CLAMP));
            }
        };
    }
}
