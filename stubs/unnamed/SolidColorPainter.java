package unnamed;

/** Stand-in for the UI toolkit's solid colour brush. */
public final class SolidColorPainter extends Brush {
    public SolidColorPainter(long color) {
        super(color);
    }
}
