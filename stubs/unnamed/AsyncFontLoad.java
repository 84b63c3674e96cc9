/*
 * Fonts load one after another on the calling thread, with no suspension or timeout as in the
 * toolkit's async loader; a load that throws counts as a failure.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's async font load: loads the pending fonts into the cache, then reports the typeface. */
public final class AsyncFontLoad {
    public final List pending;
    public Object typeface;
    public final Query query;
    public final FontEntryCache lookup;
    public final Function1 onLoaded;
    public final ResourceFontLoader cache;

    public AsyncFontLoad(List pending, Object typeface, Query query, FontEntryCache lookup, Function1 onLoaded, ResourceFontLoader cache) {
        this.pending = pending;
        this.typeface = typeface;
        this.query = query;
        this.lookup = lookup;
        this.onLoaded = onLoaded;
        this.cache = cache;
    }

    // The first font that loads replaces the fallback typeface.
    public final void load() {
        boolean replaced = false;
        for (Object item : this.pending) {
            FontEntry entry = (FontEntry) item;
            Object loaded;
            try {
                loaded = this.cache.load(entry);
            } catch (Exception e) {
                loaded = null;
            }
            synchronized (this.lookup.lock) {
                if (loaded == null) {
                    this.lookup.failures.put(new CacheKey(entry), new CacheEntry(null));
                } else {
                    this.lookup.results.put(new CacheKey(entry), new CacheEntry(loaded));
                }
            }
            if (loaded != null && !replaced) {
                this.typeface = ListUtils.synthesize(this.query.synthesis, loaded, entry, this.query.weight, this.query.style);
                replaced = true;
            }
        }
        this.onLoaded.invoke(new ReadyResult(this.typeface, true));
    }
}
