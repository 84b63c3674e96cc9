package unnamed;

/** Stand-in for the UI toolkit's fill modifier: a fraction of the maximum width and height. */
public final class FillModifier extends SizeElement {
    public FillModifier(float fraction) {
        super(Float.NaN, Float.NaN, fraction, true);
    }
}
