/*
 * Wraps a Locale so that equality, hash code and string form all come from its language tag. Two
 * keys whose locales give the same tag are equal and hash alike. Null or any other type is
 * unequal.
 */
package unnamed;

import java.util.Locale;

public final class LocaleKey {

    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof LocaleKey)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        return Util.areEqual(
                locale.toLanguageTag(),
                ((LocaleKey) other).locale.toLanguageTag()
        );
    }

    @Override
    public final int hashCode() {
        return locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return locale.toLanguageTag();
    }
}
