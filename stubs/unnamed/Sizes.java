package unnamed;

/** Stand-in for the UI toolkit's size modifiers. */
public final class Sizes {
    public static final FillModifier fillMax = new FillModifier(1f);

    public static Modifier size(float dp) {
        // Takes no modifier to chain onto, unlike the toolkit's Modifier.size, so callers must
        // chain the result themselves.
        return new SizeElement(dp, dp, Float.NaN);
    }

    public static Modifier height(Modifier modifier, float dp) {
        return modifier.then(new SizeElement(Float.NaN, dp, Float.NaN));
    }

    public static Modifier width(Modifier modifier, float dp) {
        return modifier.then(new SizeElement(dp, Float.NaN, Float.NaN));
    }
}
