package unnamed;

/** Stand-in for the UI toolkit's rounded corner shape: corners of a radius in dp. */
public final class RoundedShape implements Shape {
    public final float radius;

    public RoundedShape(float radius) {
        this.radius = radius;
    }

    @Override
    public IntRanges createOutline(long size, LayoutDirection layoutDirection, Density density) {
        return new IntRanges(new Bounds(0f, 0f, Offsets.x(size), Offsets.y(size)), density.toPx(this.radius));
    }
}
