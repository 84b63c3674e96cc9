package unnamed;

/** Stand-in for the UI toolkit's scroll position: x and y as two floats in a long. */
public final class ScrollPosition {
    public long offset;
}
