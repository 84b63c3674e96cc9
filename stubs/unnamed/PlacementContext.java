package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's placement scope: places measured children at int offsets. */
public final class PlacementContext {
    public final PlaceableBase owner;
    public Coordinator placing;
    public boolean e;
    public long offsetX;
    public long offsetY;

    public PlacementContext(PlaceableBase owner) {
        this.owner = owner;
    }

    public final void prepare(Coordinator coordinator) {
        this.placing = coordinator;
    }

    public final void place(MeasuredLayout placeable, int x, int y) {
        placeable.placeAt(Offsets.ints(x, y), 0f, null);
    }

    // Places relative to the start edge (layouts here are left to right).
    public static void placeRelative(PlacementContext scope, MeasuredLayout placeable, int x, int y) {
        // x is never mirrored, while the toolkit's placeRelative flips it against the parent width
        // in right-to-left layouts.
        scope.place(placeable, x, y);
    }

    public static void placeRelativeAt(PlacementContext scope, MeasuredLayout placeable, int x, int y) {
        scope.place(placeable, x, y);
    }

    public static void place(PlacementContext scope, MeasuredLayout placeable, int x, int y) {
        scope.place(placeable, x, y);
    }

    public static void placeWithLayer(PlacementContext scope, MeasuredLayout placeable, int x, int y, Function1 layerBlock, int mask) {
        scope.placeWithLayer(placeable, x, y, layerBlock);
    }

    public final int roundToPx(float dp) {
        // Without an owner, one dp counts as one pixel, while the toolkit's roundToPx always
        // scales by the density.
        return this.owner != null ? this.owner.roundToPx(dp) : Math.round(dp);
    }

    public final void placeWithLayer(MeasuredLayout placeable, int x, int y, Function1 layerBlock) {
        placeable.placeAt(Offsets.ints(x, y), 0f, layerBlock);
    }
}
