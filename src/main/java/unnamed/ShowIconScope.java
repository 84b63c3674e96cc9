/*
 * Holds ShowIcon's arguments so the composable can be called again. Each call passes the stored
 * changed flags with the lowest bit set and ignores its second argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes SpiderComponents.ShowIcon. */
public final class ShowIconScope implements Function2<Object, Object, Object> {
    public final int changed;
    public final boolean active;

    public ShowIconScope(int changed, boolean active) {
        this.changed = changed;
        this.active = active;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        SpiderComponents.ShowIcon(this.active, (Composer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
