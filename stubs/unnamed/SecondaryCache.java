package unnamed;

import android.util.LruCache;

/** Stand-in for the UI toolkit's bounded cache of fonts that failed to load. */
public final class SecondaryCache extends LruCache<Object, Object> {
    public SecondaryCache(int maxSize) {
        super(maxSize);
    }
}
