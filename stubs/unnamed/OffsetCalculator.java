package unnamed;

/** Stand-in for the UI toolkit's lazy grid placement: the packed offset of an item from its x and width. */
public interface OffsetCalculator {
    long offsetOf(int x, int width);
}
