package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for the UI toolkit's layout node setters and default alignments. */
public final class LayoutDefaults {
    public static final HorizontalAlignment HORIZONTAL_ALIGNMENT = new HorizontalAlignment(0f);
    public static final HorizontalAlignment centerVertically = new HorizontalAlignment(0f);
    public static final Function2 SET_MEASURE_POLICY = (node, value) -> {
        ((LayoutNode) node).setMeasurePolicy((MeasurePolicy) value);
        return kotlin.Unit.INSTANCE;
    };
    public static final Function2 SET_LOCAL_MAP = (node, value) -> {
        ((LayoutNode) node).localMap = value;
        return kotlin.Unit.INSTANCE;
    };
    public static final Function2 SET_COMPOSITE_KEY_HASH = (node, value) -> {
        ((LayoutNode) node).compositeKeyHash = (Integer) value;
        return kotlin.Unit.INSTANCE;
    };
    public static final Function2 SET_MODIFIER = (node, value) -> {
        ((LayoutNode) node).setModifier((Modifier) value);
        return kotlin.Unit.INSTANCE;
    };
}
