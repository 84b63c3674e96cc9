package unnamed;

import java.util.Collections;
import java.util.Map;

/** Kotlin-stdlib empty map. */
public final class EmptyMap {
    public static final Map INSTANCE = Collections.emptyMap();
}
