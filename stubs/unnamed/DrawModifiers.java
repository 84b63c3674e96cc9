package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's draw modifier factories. */
public final class DrawModifiers {
    public static Modifier drawBehind(Modifier modifier, Function1 block) {
        return modifier.then(new DrawElement(0, block, null, null, 0f));
    }
}
