package unnamed;

import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import java.util.List;

/** Stand-in for the UI toolkit's radial gradient brush: colours from the centre out to the radius. */
public final class RadialBrush extends Brush {
    public final List colors;
    public final long center;
    public final float radius;

    public RadialBrush(List colors, long center, float radius) {
        super(Colors.UNSPECIFIED);
        this.colors = colors;
        this.center = center;
        this.radius = radius;
    }

    @Override
    public void applyTo(Paint paint) {
        // Unlike the toolkit, an unspecified centre or radius isn't fitted to the size.
        paint.setShader(new RadialGradient(Offsets.x(this.center), Offsets.y(this.center), this.radius, argb(this.colors), null, Shader.TileMode.CLAMP));
    }
}
