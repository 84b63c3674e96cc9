/*
 * Read by TextMeasurerRef: fontSize goes through TextUnits.value to size the paint, and weight and
 * family resolve the typeface.
 */
package unnamed;

/** The style of drawn text: size (sp), weight and family; the mask leaves the rest at defaults. */
public final class TextStyleSpec {
    public final long fontSize;
    public final FontWeightLevel weight;
    public final FontFamily family;

    public TextStyleSpec(long fontSize, FontWeightLevel weight, FontFamily family, Object shadow, int mask) {
        this.fontSize = fontSize;
        this.weight = weight;
        this.family = family;
    }
}
