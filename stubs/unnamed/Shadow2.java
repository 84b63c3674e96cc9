package unnamed;

/** Stand-in for the UI toolkit's border modifier: a stroke of a width in dp along a shape. */
public final class Shadow2 extends DrawElement {
    public Shadow2(float width, SolidColorPainter brush, Shape shape) {
        super(3, null, brush, shape, width);
    }
}
