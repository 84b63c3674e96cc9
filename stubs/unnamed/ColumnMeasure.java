package unnamed;

/** Stand-in for the UI toolkit's column layout. */
public final class ColumnMeasure {
    public static MeasurePolicy measurePolicy(SpacedArrangement arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        // A new policy every call, composer ignored; the toolkit's remembers it or reuses a shared
        // default.
        return new LinearMeasurePolicy(true, arrangement, alignment);
    }
}
