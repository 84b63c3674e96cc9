package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for the restart block of ComposeUtils.bindStateEffect. */
public final class PinnableRestart implements Function2<Object, Object, Object> {
    public final Object state;
    public final int slot;
    public final PinnedItemList getter;
    public final ComposableContent setter;
    public final int changed;

    public PinnableRestart(Object state, int slot, PinnedItemList getter, ComposableContent setter, int changed) {
        this.state = state;
        this.slot = slot;
        this.getter = getter;
        this.setter = setter;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ComposeUtils.bindStateEffect(this.state, this.slot, this.getter, this.setter, (Composer) composer, this.changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
