package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** Kotlin-stdlib helpers for mutable collections. */
public final class MutableCollectionsExt {
    public static boolean addAll(Collection target, Iterable elements) {
        return CollectionsKt.addAll(target, elements);
    }
}
