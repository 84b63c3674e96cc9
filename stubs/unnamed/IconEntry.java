package unnamed;

/** Stand-in for the UI toolkit's resource font: a font resource with its weight. */
public final class IconEntry {
    public final int resId;
    public final Fonts weight;

    public IconEntry(int resId, Fonts weight) {
        this.resId = resId;
        this.weight = weight;
    }
}
