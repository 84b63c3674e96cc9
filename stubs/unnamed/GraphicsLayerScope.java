package unnamed;

/**
 * Stand-in for the UI toolkit's graphics layer scope that a layer block fills in: shape s, clip t,
 * size v (two floats in a long), layout direction y, density x, and B, the outline last made.
 */
public final class GraphicsLayerScope {
    public Shape s = (size, direction, density) -> new IntRanges(new Bounds(0f, 0f, Offsets.x(size), Offsets.y(size)));
    public boolean t;
    public long v;
    public LayoutDirection y = LayoutDirection.Ltr;
    public Density x = new DensityImpl(1f, 1f);
    public IntRanges B;
}
