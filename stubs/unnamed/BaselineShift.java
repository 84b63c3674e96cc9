package unnamed;

/** Stand-in for the UI toolkit's baseline shift: a multiple of the font's ascent. */
public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BaselineShift && Float.compare(((BaselineShift) other).multiplier, this.multiplier) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    @Override
    public String toString() {
        return "BaselineShift(multiplier=" + this.multiplier + ')';
    }
}
