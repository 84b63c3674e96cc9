package unnamed;

import java.util.List;

/** Stand-in for the UI toolkit's measure policy: sizes a layout and places its children. */
public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List<LayoutMeasurable> measurables, long constraints);
}
