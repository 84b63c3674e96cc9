/*
 * Keeps the size and changed flags from the first SpacerIcon call and repeats the call with them,
 * ORing in 1. The flags that invoke receives are not read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes SpiderComponents.SpacerIcon. */
public final class SpacerIconScope implements Function2<Object, Object, Object> {
    public final float size;
    public final int changed;

    public SpacerIconScope(float size, int changed) {
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        SpiderComponents.SpacerIcon(this.size, (Composer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
