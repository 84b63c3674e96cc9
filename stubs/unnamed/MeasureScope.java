package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's measure scope: c0 makes the measure result of a layout. */
public interface MeasureScope extends Density {
    LayoutDirection getLayoutDirection();

    MeasureResult c0(int width, int height, Map alignmentLines, Function1 placement);
}
