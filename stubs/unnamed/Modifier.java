package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in for the UI toolkit's modifier: a chain of elements, folded from the outside in. */
public interface Modifier {
    Object foldIn(Function2 operation, Object initial);

    boolean all(Function1 predicate);

    default Modifier then(Modifier other) {
        return other == ModifierCompanion.INSTANCE ? this : new CombinedModifier(this, other);
    }
}
