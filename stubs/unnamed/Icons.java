package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's resource fonts, canvas, padding, clickable and clip. */
public final class Icons {
    // Mask bit 1 leaves the weight at normal.
    public static FontEntry entry(int resId, FontWeightLevel weight, int mask) {
        return new FontEntry(resId, (mask & 2) != 0 || weight == null ? FontWeightLevel.NORMAL : weight, 0);
    }

    // A node of the modifier's size that draws with the block.
    public static void canvas(Modifier modifier, Function1 block, Composer composer, int changed) {
        Layouts.emit(composer, Layouts.LEAF, modifier.then(new DrawElement(0, block, null, null, 0f)), null);
    }

    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new PaddingElement(horizontal, vertical, horizontal, vertical));
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, Role role, Action onClick, int mask) {
        return modifier.then(new ClickableElement(enabled, role, onClick));
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return modifier.then(new DrawElement(2, null, null, shape, 0f));
    }
}
