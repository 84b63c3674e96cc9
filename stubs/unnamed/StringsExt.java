package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** Kotlin-stdlib string helpers. */
public final class StringsExt {
    public static List split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }
}
