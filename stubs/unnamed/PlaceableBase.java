package unnamed;

/**
 * Stand-in for the UI toolkit's placeable that places others and is a measure scope: its
 * placement scope, and the map that holds its entries (q).
 */
public abstract class PlaceableBase extends MeasuredLayout implements Density {
    public final PlacementContext placementContext = new PlacementContext(this);
    public MutableScatterMap q;
}
