package unnamed;

import java.util.List;

/** Stand-in for the UI toolkit's list of locales. */
public final class LocaleGroup {
    public final List<LocaleKey> localeList;

    public LocaleGroup(List localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleGroup && ((LocaleGroup) other).localeList.equals(this.localeList);
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public String toString() {
        return "LocaleList(localeList=" + this.localeList + ')';
    }
}
