package unnamed;

/** Stand-in for the UI toolkit's pair of selection colours: a colour and its translucent form. */
public final class TextSelectionColors {
    public final long color;
    public final long translucentColor;

    public TextSelectionColors(long color, long translucentColor) {
        this.color = color;
        this.translucentColor = translucentColor;
    }
}
