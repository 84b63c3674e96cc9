package unnamed;

/** Stand-in for the UI toolkit's controller that OffsetSupplier reads: its layout coordinates, its offset F and its action M0. */
public abstract class PositionController {
    public final MutableState coordinatesState = new MutableState(null);
    // both packed coordinates NaN: unspecified
    public long F = 9205357640488583168L;

    public abstract void M0();
}
