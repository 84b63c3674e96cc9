package unnamed;

/** Stand-in for the UI toolkit's layout coordinates: M maps a local offset to the root's, both packed. */
public interface LayoutCoordinates {
    long M(long localOffset);
}
