package unnamed;

import android.graphics.Typeface;

/** Stand-in for the UI toolkit's platform typeface factory; kind 4 is the one before API 28. */
public final class TypefaceFactory {
    public final int kind;

    public TypefaceFactory(int kind) {
        this.kind = kind;
    }

    // A null family is the default one.
    public static Typeface create(String family, FontWeightLevel weight, int style) {
        Typeface base = family == null ? Typeface.DEFAULT : Typeface.create(family, Typeface.NORMAL);
        return Typeface.create(base, weight.value, style == 1);
    }

    public static Typeface createCompat(String family, FontWeightLevel weight, int style) {
        return Typeface.create(family, TypefaceStyles.toStyle(weight, style));
    }
}
