package unnamed;

import android.graphics.Typeface;

/** Stand-in for the UI toolkit's typeface styles and font synthesis. */
public final class TypefaceStyles {
    public static int toStyle(FontWeightLevel weight, int style) {
        boolean bold = weight.value >= 600;
        boolean italic = style == 1;
        return bold ? (italic ? Typeface.BOLD_ITALIC : Typeface.BOLD) : (italic ? Typeface.ITALIC : Typeface.NORMAL);
    }

    // Fakes bold (synthesis bit 1) and italic (bit 2) that the chosen font lacks.
    public static Object synthesize(FontSynthesis synthesis, Object typeface, FontEntry entry, FontWeightLevel weight, int style) {
        int flags = synthesis == null ? 0 : synthesis.value;
        boolean bold = (flags & 1) != 0 && weight.value >= 600 && entry.weight.value < 600;
        boolean italic = (flags & 2) != 0 && style == 1 && entry.style != 1;
        if (!(typeface instanceof Typeface) || !bold && !italic) {
            return typeface;
        }
        return Typeface.create((Typeface) typeface, bold ? weight.value : entry.weight.value, italic || entry.style == 1);
    }
}
