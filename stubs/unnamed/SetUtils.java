package unnamed;

import java.util.Collection;

/** Kotlin-stdlib collection helpers. */
public final class SetUtils {
    // the collection's size, or 10 for an iterable of unknown size
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
