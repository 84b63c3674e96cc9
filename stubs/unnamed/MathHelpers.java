package unnamed;

import kotlin.math.MathKt;

/** Kotlin-stdlib math helpers. */
public final class MathHelpers {
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
