package unnamed;

/** Stand-in for the UI toolkit's owner of a layout tree: the root view places the root node. */
public interface OwnerView {
    PlacementContext getPlacementScope();
}
