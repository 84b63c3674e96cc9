package unnamed;

/** Stand-in for the UI toolkit's named font weights. */
public final class FontWeights {
    public static final Fonts TITLE_WEIGHT = Fonts.bold;
}
