package unnamed;

/** Stand-in for the UI toolkit's layer outsets: how far a layer draws past each edge. */
public final class Outsets {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Outsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Outsets)) {
            return false;
        }
        Outsets that = (Outsets) other;
        return Float.compare(that.left, this.left) == 0 && Float.compare(that.top, this.top) == 0
                && Float.compare(that.right, this.right) == 0 && Float.compare(that.bottom, this.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.right)) * 31 + Float.hashCode(this.bottom);
    }

    @Override
    public String toString() {
        return "Outsets(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }
}
