/*
 * Holds one immutable set of text styling attributes: a ColorSpec for colour, brush and alpha,
 * packed text-unit sizes, font choices, decoration values, a packed background colour and a
 * drawStyle. The masked constructor replaces each masked argument with its default and calls the
 * raw-colour constructor, which wraps the colour and calls the constructor that stores every
 * field. equals joins two attribute groups that together cover all fields, hashCode mixes the same
 * fields, and merge hands the override's values to SpanStyles.merge.
 */
package unnamed;

public final class SpanStyle implements BrushStyle {

    /**
     * Colour, brush and alpha are read through this spec; equality compares the spec itself while
     * hashCode and toString use its three parts.
     */
    public final ColorSpec colorStyle;
    /**
     * Packed text-unit value compared with TextUnits.areEqual; letterSpacing is handled the same
     * way.
     */
    public final long fontSize;
    /**
     * Nullable; hashCode uses its value field, or 0 for null.
     */
    public final FontWeightLevel fontWeight;
    public final FontStyle fontStyle;
    public final FontSynthesis fontSynthesis;
    public final FontFamily fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final BaselineShift baselineShift;
    public final TextGeometricTransform textGeometricTransform;
    /**
     * Nullable; hashCode reads its inner localeList.
     */
    public final LocaleGroup localeList;
    /**
     * Packed colour compared with Packed.areEqual and printed through Color.describe.
     */
    public final long background;
    public final TextDecoration textDecoration;
    public final Shadow shadow;
    /**
     * Only the ColorSpec constructor sets this from an argument; the raw-colour constructor passes
     * null.
     */
    public final Util drawStyle;

    public SpanStyle(long c, long fontSize, FontWeightLevel fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis,
            FontFamily fontFamily, String fontFeatureSettings,
            long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform,
            LocaleGroup localeList, long background,
            TextDecoration textDecoration, Shadow shadow) {
        // A raw colour equal to 16 selects ColorSpecs.UNSPECIFIED; any other value is wrapped in a
        // SolidColorSpec.
        this(c != 16L ? new SolidColorSpec(c) : ColorSpecs.UNSPECIFIED, fontSize, fontWeight, fontStyle,
                fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow,
                null);
    }

    /**
     * fontSize and letterSpacing are compared with TextUnits.areEqual and background with
     * Packed.areEqual. The other fields use Util.equals.
     */
    public final boolean hasSameFontAttributes(SpanStyle other) {
        // other must not be null, since its fields are read directly; the same instance matches at
        // once, and checks stop at the first difference.
        if (this == other) {
            return true;
        }
        if (!TextUnits.areEqual(this.fontSize, other.fontSize)) {
            return false;
        }
        if (!Util.equals(this.fontWeight, other.fontWeight) || !Util.equals(this.fontStyle, other.fontStyle) || !Util
                .equals(this.fontSynthesis,
                        other.fontSynthesis)) {
            return false;
        }
        if (!Util.equals(this.fontFamily, other.fontFamily) || !Util.equals(this.fontFeatureSettings,
                other.fontFeatureSettings)) {
            return false;
        }
        if (!TextUnits.areEqual(this.letterSpacing, other.letterSpacing)) {
            return false;
        }
        if (!Util.equals(this.baselineShift, other.baselineShift)) {
            return false;
        }
        if (!Util.equals(this.textGeometricTransform, other.textGeometricTransform)) {
            return false;
        }
        if (!Util.equals(this.localeList, other.localeList)) {
            return false;
        }
        long otherBackground = other.background;
        int init = Color.INIT;
        if (!Packed.areEqual(this.background, otherBackground)) {
            return false;
        }

        return true;
    }

    /**
     * Covers the four fields left out of hasSameFontAttributes; there is no identity shortcut
     * here, and other must not be null.
     */
    public final boolean hasSameDecorationAttributes(SpanStyle other) {
        if (!Util.equals(this.colorStyle, other.colorStyle)) {
            return false;
        }
        if (!Util.equals(this.textDecoration, other.textDecoration)) {
            return false;
        }
        if (!Util.equals(this.shadow, other.shadow)) {
            return false;
        }
        if (!Util.equals(this.drawStyle, other.drawStyle)) {
            return false;
        }
        return true;
    }

    /**
     * A null override returns this. Otherwise every override field, with its colour split into
     * color, brush and alpha, goes with this style to SpanStyles.merge, which decides how the two
     * combine.
     */
    public final SpanStyle merge(SpanStyle override) {
        if (override == null) {
            return this;
        }
        ColorSpec oc = override.colorStyle;
        return SpanStyles.merge(this, oc.getColor(), oc.getBrush(),
                oc.getAlpha(), override.fontSize, override.fontWeight, override.fontStyle,
                override.fontSynthesis, override.fontFamily, override.fontFeatureSettings, override.letterSpacing,
                override.baselineShift,
                override.textGeometricTransform, override.localeList, override.background, override.textDecoration,
                override.shadow, override.drawStyle);
    }

    /**
     * Equal only when both attribute groups match, so all fifteen fields take part; any
     * non-SpanStyle, null included, is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpanStyle)) {
            return false;
        }
        SpanStyle that = (SpanStyle) other;
        if (this.hasSameFontAttributes(that) && this.hasSameDecorationAttributes(that)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in declaration order: each step adds a field's hash, or 0 for null, and
     * multiplies by 31, with the long fields going through Hashing.combineLong. Several fields
     * contribute a part instead of the whole object, such as fontWeight.value,
     * baselineShift.multiplier and textDecoration.mask. The shadow step multiplies by 961, which
     * is 31 × 31, and drawStyle is added last with no multiplier.
     */
    @Override
    public final int hashCode() {
        ColorSpec s = this.colorStyle;
        long color = s.getColor();
        int init = Color.INIT;
        final int prime = 31;

        int _result = Long.hashCode(color) * prime;
        Object brush = s.getBrush();
        _result = (_result + (brush != null ? brush.hashCode() : 0)) * prime;
        _result = (Float.hashCode(s.getAlpha()) + _result) * prime;

        TextUnitKind[] arr = TextUnits.TYPES;

        _result = Hashing.combineLong(_result, prime, this.fontSize);
        _result = (_result + (this.fontWeight != null ? this.fontWeight.value : 0)) * prime;

        _result = (_result + (this.fontStyle != null ? Integer.hashCode(this.fontStyle.value) : 0)) * prime;
        _result = (_result + (this.fontSynthesis != null ? Integer.hashCode(this.fontSynthesis.value) : 0)) * prime;
        _result = (_result + (this.fontFamily != null ? this.fontFamily.hashCode() : 0)) * prime;
        _result = Hashing.combineLong(
                (_result + (this.fontFeatureSettings != null ? this.fontFeatureSettings.hashCode() : 0)) * prime,
                prime, this.letterSpacing);

        _result = (_result + (this.baselineShift != null ? Float.hashCode(this.baselineShift.multiplier) : 0))
                * prime;
        _result = (_result + (this.textGeometricTransform != null ? this.textGeometricTransform.hashCode() : 0))
                * prime;
        _result = Hashing.combineLong(
                (_result + (this.localeList != null ? this.localeList.localeList.hashCode() : 0)) * prime,
                prime, this.background);
        _result = (_result + (this.textDecoration != null ? this.textDecoration.mask : 0)) * prime;
        _result = (_result + (this.shadow != null ? this.shadow.hashCode() : 0)) * 961;

        return _result + (this.drawStyle != null ? this.drawStyle.hashCode() : 0);
    }

    /**
     * Colours go through Color.describe and text units through TextUnits.toText; platformStyle is
     * always printed as null.
     */
    @Override
    public final String toString() {
        ColorSpec cs = this.colorStyle;
        String hexString = Color.describe(cs.getColor());
        Object brush = cs.getBrush();
        float alpha = cs.getAlpha();

        String fontSize_hex = TextUnits.toText(this.fontSize);
        String letterSpacing_hex = TextUnits.toText(this.letterSpacing);
        String background_hex = Color.describe(this.background);

        return "SpanStyle(color=" + hexString + ", brush=" + brush + ", alpha=" + alpha + ", fontSize=" + fontSize_hex
                + ", fontWeight=" + this.fontWeight + ", fontStyle=" + this.fontStyle
                + ", fontSynthesis=" + this.fontSynthesis + ", fontFamily=" + this.fontFamily
                + ", fontFeatureSettings=" + this.fontFeatureSettings + ", letterSpacing=" + letterSpacing_hex
                + ", baselineShift=" + this.baselineShift + ", textGeometricTransform="
                + this.textGeometricTransform + ", localeList=" + this.localeList + ", background="
                + background_hex + ", textDecoration=" + this.textDecoration
                + ", shadow=" + this.shadow + ", platformStyle=" + null
                + ", drawStyle=" + this.drawStyle + ")";
    }

    /**
     * Stores every argument as given, without checks; the other constructors end here.
     */
    public SpanStyle(ColorSpec colorSpec, long fontSize, FontWeightLevel fontWeight, FontStyle fontStyle,
            FontSynthesis fontSynthesis, FontFamily fontFamily,
            String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift,
            TextGeometricTransform textGeometricTransform, LocaleGroup localeList,
            long background, TextDecoration textDecoration, Shadow shadow, Util drawStyle) {
        this.colorStyle = colorSpec;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.drawStyle = drawStyle;
    }

    // each set bit in mask selects the default for that argument
    public SpanStyle(
            long c,
            long fontSize,
            FontWeightLevel fontWeight,
            FontStyle fontStyle,
            FontSynthesis fontSynthesis,
            FontFamily fontFamily,
            String fontFeatureSettings,
            long letterSpacing,
            BaselineShift baselineShift,
            TextGeometricTransform textGeometricTransform,
            LocaleGroup localeList,
            long background,
            TextDecoration textDecoration,
            Shadow shadow,
            int mask) {

        // Bit 0x1 defaults the colour and bit 0x2000 defaults the shadow, with one bit per
        // argument in between. For example, mask 0x3 defaults both colour and fontSize. Colour and
        // background fall back to Colors.UNSPECIFIED, fontSize and letterSpacing to
        // TextUnits.UNSPECIFIED, and object arguments to null.
        this(((mask & 1) != 0 ? Colors.UNSPECIFIED : c),
                ((mask & 2) != 0 ? TextUnits.UNSPECIFIED : fontSize), ((mask & 4) != 0 ? null : fontWeight),
                ((mask & 8) != 0 ? null : fontStyle),
                ((mask & 0x10) != 0 ? null : fontSynthesis), ((mask & 0x20) != 0 ? null : fontFamily),
                ((mask & 0x40) != 0 ? null : fontFeatureSettings),
                ((mask & 0x80) != 0 ? TextUnits.UNSPECIFIED : letterSpacing),
                ((mask & 0x100) != 0 ? null : baselineShift),
                ((mask & 0x200) != 0 ? null : textGeometricTransform),
                ((mask & 0x400) != 0 ? null : localeList),
                ((mask & 0x800) != 0 ? Colors.UNSPECIFIED : background),
                ((mask & 0x1000) != 0 ? null : textDecoration),
                ((mask & 0x2000) != 0 ? null : shadow));
    }

}
