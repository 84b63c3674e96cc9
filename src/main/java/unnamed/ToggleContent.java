/*
 * Composable lambda that forwards its six stored values to Directions.k. The incoming changed
 * flags are unboxed and then dropped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2<Object, Object, Object> {
    public final int widthDp;
    public final int heightDp;
    public final boolean enabled;
    public final String label;
    public final Action content;
    public final Function1 onEvent;

    public ToggleContent(int widthDp, int heightDp, boolean enabled, String label, Action content, Function1 onEvent, int mask) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.enabled = enabled;
        this.label = label;
        this.content = content;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The flags are fixed whatever rawChanged held. A null rawChanged throws
        // NullPointerException on the unboxing line above.
        int changed = ComposerHelpers.updateChangedFlags(1);
        Directions.k(this.widthDp, this.heightDp, this.enabled, this.label, this.content, this.onEvent, composer, changed);
        return Unit.INSTANCE;
    }
}
