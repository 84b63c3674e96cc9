package unnamed;

import kotlin.Unit;

/** Recomposes SpiderComponents.ShowIcon. */
public final class ShowIconScope implements SuspendFunction {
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
