package unnamed;

/** Stand-in for the UI toolkit's density: pixels per dp, and the font scale for sp. */
public interface Density {
    float getDensity();

    float getFontScale();

    default float toPx(float dp) {
        return dp * getDensity();
    }

    default int roundToPx(float dp) {
        return Math.round(toPx(dp));
    }
}
