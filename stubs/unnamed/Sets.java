package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Kotlin-stdlib set helpers. */
public final class Sets {
    public static final Set EMPTY = SetsKt.emptySet();
}
