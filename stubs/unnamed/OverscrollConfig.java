package unnamed;

import android.content.Context;

/** Stand-in for the UI toolkit's overscroll configuration. */
public final class OverscrollConfig {
    public final Context context;
    public final Density density;
    public final long glowColor;
    public final GestureDetector drawPadding;

    public OverscrollConfig(Context context, Density density, long glowColor, GestureDetector drawPadding) {
        this.context = context;
        this.density = density;
        this.glowColor = glowColor;
        this.drawPadding = drawPadding;
    }
}
