package unnamed;

import android.content.Context;

/** Stand-in for the UI toolkit's overscroll configuration. */
public final class OverscrollConfig {
    public final Context context;
    public final Density density;
    public final long glowColor;
    public final ContentPadding drawPadding;

    public OverscrollConfig(Context context, Density density, long glowColor, ContentPadding drawPadding) {
        this.context = context;
        this.density = density;
        this.glowColor = glowColor;
        this.drawPadding = drawPadding;
    }
}
