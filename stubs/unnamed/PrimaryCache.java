package unnamed;

import android.util.LruCache;

/** Stand-in for the UI toolkit's bounded typeface cache. */
public final class PrimaryCache extends LruCache<Object, Object> {
    public PrimaryCache(int maxSize) {
        super(maxSize);
    }
}
