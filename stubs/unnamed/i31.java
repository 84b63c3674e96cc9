package unnamed;

/** Stand-in for the UI toolkit's pair of selection colours: a colour and its translucent form. */
public final class i31 {
    public final long color;
    public final long translucentColor;

    public i31(long color, long translucentColor) {
        this.color = color;
        this.translucentColor = translucentColor;
    }
}
