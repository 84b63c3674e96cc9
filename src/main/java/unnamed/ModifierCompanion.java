/*
 * Empty modifier singleton. Folding returns the initial value, all reports true, and then returns
 * the other modifier unchanged, so chaining onto it is an identity.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierCompanion implements Modifier {
    public static final ModifierCompanion INSTANCE;

    static {
        ModifierCompanion modifier = new ModifierCompanion();
        INSTANCE = modifier;
    }

    @Override
    public final Object foldIn(Function2 operation, Object obj) {
        return obj;
    }

    @Override
    public final boolean all(Function1 function1) {
        return true;
    }

    @Override
    public final Modifier then(Modifier m) {
        return m;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
