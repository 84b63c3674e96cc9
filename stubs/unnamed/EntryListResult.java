package unnamed;

import java.util.List;

/** Stand-in for the UI toolkit's list result: the entries a and the source's end marker b. */
public final class EntryListResult {
    public final List entries;
    public final Object endMarker;

    public EntryListResult(List a, Object b) {
        this.entries = a;
        this.endMarker = b;
    }
}
