package unnamed;

import java.util.Collection;

/** Kotlin-stdlib collectionSizeOrDefault. */
public final class Iterables {
    public static int sizeOrDefault(Iterable items) {
        // The default of 10 is fixed here; the Kotlin helper takes it as an argument.
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
