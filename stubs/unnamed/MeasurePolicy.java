package unnamed;

import java.util.List;

/** Stand-in for the UI toolkit's measure policy: sizes a layout and places its children. */
public interface MeasurePolicy {
    lc0 measure(mc0 scope, List<LayoutMeasurable> measurables, long constraints);
}
