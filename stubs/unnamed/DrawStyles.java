package unnamed;

/** Stand-in for the UI toolkit's draw styles: a null stroke style fills, as DrawingScope takes it. */
public final class DrawStyles {
    /**
     * Null here; in Compose, Fill is a DrawStyle object of its own.
     */
    public static final StrokeStyle FILL = null;
}
