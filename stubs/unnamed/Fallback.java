package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for the UI toolkit's font list resolver: its entry cache and the scope of async loads. */
public final class Fallback {
    public final FontEntryCache lookup;
    public final CoroutineScope scope;

    public Fallback(FontEntryCache lookup, CoroutineScope scope) {
        this.lookup = lookup;
        this.scope = scope;
    }
}
