package unnamed;

/** Stand-in for the UI toolkit's density: pixels per dp, and per sp for text. */
public final class DensityHolder {
    public final float density;
    public final float fontScale;

    public DensityHolder(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public final float getDensity() {
        return this.density;
    }
}
