package unnamed;

/** Stand-in for the UI toolkit's two-axis alignment: biases from -1 (start, top) to 1 (end, bottom). */
public final class BiasAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public boolean equals(Object other) {
        // Uses ==, unlike the toolkit's data class, which compares each float with Float.compare.
        return other instanceof BiasAlignment && ((BiasAlignment) other).horizontalBias == this.horizontalBias && ((BiasAlignment) other).verticalBias == this.verticalBias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.horizontalBias) * 31 + Float.hashCode(this.verticalBias);
    }
}
