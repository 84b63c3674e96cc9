package unnamed;

/**
 * Stand-in for the UI toolkit's graphics layer scope that a layer block fills in: shape s, clip t,
 * size (two floats in a long), layout direction, density, and the outline last made.
 */
public final class GraphicsLayerScope {
    public Shape s = (size, direction, density) -> new IntRanges(new Bounds(0f, 0f, Offsets.x(size), Offsets.y(size)));
    public boolean t;
    /**
     * Starts at zero, a 0 by 0 size, while Compose's reusable layer scope starts at
     * Size.Unspecified.
     */
    public long size;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public Density density = new DensityImpl(1f, 1f);
    public IntRanges outline;
}
