package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** Stand-in for the UI toolkit's font family; the default one is the system's. */
public class FontFamilyRef {
    public static final FontFamilyRef DEFAULT_FAMILY = new FontFamilyRef();

    public Typeface typeface(Context context, Fonts weight) {
        return Typeface.DEFAULT;
    }
}
