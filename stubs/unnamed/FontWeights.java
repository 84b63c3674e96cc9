package unnamed;

/** Stand-in for the UI toolkit's named font weights. */
public final class FontWeights {
    public static final FontWeightLevel TITLE_WEIGHT = FontWeightLevel.BOLD;
}
