package unnamed;

/** Stand-in for the UI toolkit's fixed offset modifier node, in unrounded pixels. */
public final class Shaper {
    public final float offsetX;
    public final float offsetY;
    public final boolean rtlAware;

    public Shaper(float offsetX, float offsetY, boolean rtlAware) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.rtlAware = rtlAware;
    }
}
