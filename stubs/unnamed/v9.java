package unnamed;

/** Stand-in for the UI toolkit's two-axis alignment: biases from -1 (start, top) to 1 (end, bottom). */
public final class v9 {
    public final float horizontalBias;
    public final float verticalBias;

    public v9(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof v9 && ((v9) other).horizontalBias == this.horizontalBias && ((v9) other).verticalBias == this.verticalBias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.horizontalBias) * 31 + Float.hashCode(this.verticalBias);
    }
}
