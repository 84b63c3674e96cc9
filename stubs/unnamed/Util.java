package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin-stdlib intrinsics. */
public final class Util {
    // Kotlinx-coroutines job completion outcomes.
    public static final Object COMPLETING_ALREADY = new Object(), COMPLETING_WAITING_CHILDREN = new Object(), COMPLETING_RETRY = new Object();

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }

    // the toolkit's blend modes are numbered in the platform enum's order
    public static BlendMode toBlendMode(int blendMode) {
        return BlendMode.values()[blendMode];
    }

    // before API 29: the nearest Porter-Duff mode, source-over where there is none
    public static PorterDuff.Mode toPorterDuffMode(int blendMode) {
        PorterDuff.Mode[] modes = PorterDuff.Mode.values();
        switch (blendMode) {
            case 12: return PorterDuff.Mode.ADD;
            case 13: case 24: return PorterDuff.Mode.MULTIPLY;
            case 14: return PorterDuff.Mode.SCREEN;
            case 15: return PorterDuff.Mode.OVERLAY;
            case 16: return PorterDuff.Mode.DARKEN;
            case 17: return PorterDuff.Mode.LIGHTEN;
            default: return blendMode >= 0 && blendMode <= 11 ? modes[blendMode] : PorterDuff.Mode.SRC_OVER;
        }
    }

    // the empty modifier a chain starts from
    public static Modifier baseModifier() {
        return ModifierCompanion.INSTANCE;
    }
}
