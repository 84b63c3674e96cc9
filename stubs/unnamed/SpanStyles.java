package unnamed;

/** Stand-in for the UI toolkit's span style merge: each specified value of the override wins. */
public final class SpanStyles {
    public static SpanStyle merge(SpanStyle base, long color, Object brush, float alpha, long fontSize, FontWeightLevel fontWeight,
            FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings,
            long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform,
            LocaleGroup localeList, long background, TextDecoration textDecoration, Shadow shadow, Util drawStyle) {
        // only solid colours exist here, so brush and alpha never change the foreground
        return new SpanStyle(color != Colors.UNSPECIFIED ? new SolidColorSpec(color) : base.colorStyle,
                TextUnits.kind(fontSize) != TextUnitKind.Unspecified ? fontSize : base.fontSize,
                fontWeight != null ? fontWeight : base.fontWeight, fontStyle != null ? fontStyle : base.fontStyle,
                fontSynthesis != null ? fontSynthesis : base.fontSynthesis, fontFamily != null ? fontFamily : base.fontFamily,
                fontFeatureSettings != null ? fontFeatureSettings : base.fontFeatureSettings,
                TextUnits.kind(letterSpacing) != TextUnitKind.Unspecified ? letterSpacing : base.letterSpacing,
                baselineShift != null ? baselineShift : base.baselineShift,
                textGeometricTransform != null ? textGeometricTransform : base.textGeometricTransform,
                localeList != null ? localeList : base.localeList, background != Colors.UNSPECIFIED ? background : base.background,
                textDecoration != null ? textDecoration : base.textDecoration, shadow != null ? shadow : base.shadow,
                drawStyle != null ? drawStyle : base.drawStyle);
    }
}
