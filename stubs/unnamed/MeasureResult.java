package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's measure result: a size and the block that places the children. */
public final class MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 placement;
    public final PlaceableBase owner;

    public MeasureResult(int width, int height, Map alignmentLines, Function1 placement, PlaceableBase owner) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
        this.owner = owner;
    }

    public final void placeChildren() {
        this.placement.invoke(this.owner.placementContext);
    }
}
