package unnamed;

/** Stand-in for the UI toolkit's rectangle of floats. */
public final class Bounds {
    public static final Bounds ZERO = new Bounds(0f, 0f, 0f, 0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // these bounds moved by an offset (x and y as two floats in a long)
    public final Bounds translate(long offset) {
        float x = Offsets.x(offset);
        float y = Offsets.y(offset);
        return new Bounds(this.left + x, this.top + y, this.right + x, this.bottom + y);
    }

    public static IntRect roundToIntRect(Bounds bounds) {
        return new IntRect(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Bounds)) {
            return false;
        }
        Bounds that = (Bounds) other;
        return this.left == that.left && this.top == that.top && this.right == that.right && this.bottom == that.bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.right)) * 31 + Float.hashCode(this.bottom);
    }

    @Override
    public String toString() {
        // Prints every float in full; the toolkit's Rect prints "Rect.fromLTRB(" with each side
        // rounded to one decimal.
        return "Rect(" + this.left + ", " + this.top + ", " + this.right + ", " + this.bottom + ")";
    }
}
