package unnamed;

/** Stand-in for the UI toolkit's one-axis alignment: bias -1 start, 0 center, 1 end. */
public final class HorizontalAlignment {
    public final float bias;

    public HorizontalAlignment(float bias) {
        this.bias = bias;
    }

    public final int align(int size, int space) {
        // Without a layout direction the bias is never mirrored, unlike Compose's
        // BiasAlignment.Horizontal in right-to-left layouts.
        return Math.round((space - size) / 2f * (1f + this.bias));
    }
}
