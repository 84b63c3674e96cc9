/*
 * Value holder for one draw pass: the density, layout direction, canvas and packed size. Two
 * instances are equal when all four match, and hashing combines the same four fields.
 */
package unnamed;

public final class DrawParams {
    public Density density;
    public LayoutDirection layoutDirection;
    public DrawCanvas canvas;
    public long size;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DrawParams)) return false;
        DrawParams other = (DrawParams) obj;
        // The size is a packed long, so it is compared through PackedSize.equalsValue. Layout
        // direction is compared by reference; density and canvas go through Util.areEqual.
        return Util.areEqual(this.density, other.density) && this.layoutDirection == other.layoutDirection && Util.areEqual(this.canvas, other.canvas) && PackedSize.equalsValue(this.size, other.size);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a multiplier of 31. Calling hashCode on density,
        // layoutDirection and canvas means all three must be set before the object is hashed.
        return Long.hashCode(this.size) + ((this.canvas.hashCode() + ((this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + PackedSize.format(this.size) + ')';
    }
}
