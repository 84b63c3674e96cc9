package unnamed;

/** Stand-in for the UI toolkit's row layout. */
public final class Rows {
    public static MeasurePolicy rowMeasurePolicy(SpacedArrangement arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        return new LinearMeasurePolicy(false, arrangement, alignment);
    }
}
