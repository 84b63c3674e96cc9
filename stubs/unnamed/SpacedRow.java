package unnamed;

/** Stand-in for the UI toolkit's row: its content (a row scope lambda) laid out left to right, spaced by 8 dp. */
public final class SpacedRow {
    public static void emit(ComposableBlock content, Composer composer, int changed) {
        Layouts.emit(composer, Rows.rowMeasurePolicy(new SpacedArrangement(8f, true, new ValueMapper((byte) 2)), LayoutDefaults.centerVertically, composer, 0),
                ModifierCompanion.INSTANCE, () -> content.invoke(ContentScope.INSTANCE, composer, Integer.valueOf(changed)));
    }
}
