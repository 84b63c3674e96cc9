package unnamed;

import android.content.Context;

/** Stand-in for the UI toolkit's overscroll effect; it keeps what it was made with. */
public final class OverscrollHandler {
    public final Context context;
    public final Density density;
    public final long glowColor;
    public final ContentPadding drawPadding;

    public OverscrollHandler(Context context, Density density, long glowColor, ContentPadding drawPadding) {
        this.context = context;
        this.density = density;
        this.glowColor = glowColor;
        this.drawPadding = drawPadding;
    }
}
