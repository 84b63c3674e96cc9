package unnamed;

import java.util.List;

/** Stand-in for the UI toolkit's list result: the entries a and the source's end marker b. */
public final class EntryListResult {
    public final List a;
    public final Object b;

    public EntryListResult(List a, Object b) {
        this.a = a;
        this.b = b;
    }
}
