package unnamed;

import java.util.HashMap;

/** AndroidX array map stand-in: a cache that a versioned parcel shares with its nested streams. */
public final class ParcelCacheMap extends HashMap {
}
