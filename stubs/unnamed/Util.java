package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin-stdlib intrinsics. */
public final class Util {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }
}
