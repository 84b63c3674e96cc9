package unnamed;

/** Stand-in for the UI toolkit's border modifier: a stroke of a width in dp along a shape. */
public final class BorderElement extends DrawElement {
    public BorderElement(float width, SolidColorPainter brush, Shape shape) {
        super(3, null, brush, shape, width);
    }
}
