package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** Kotlin-stdlib string helpers. */
public final class StringsExt {
    public static String concat(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    public static List split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }
}
