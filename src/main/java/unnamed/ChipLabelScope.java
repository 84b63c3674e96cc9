/*
 * Calls SpiderComponents.ChipLabel again with the arguments captured from its last call, so it can
 * be composed again without its caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes SpiderComponents.ChipLabel. */
public final class ChipLabelScope implements Function2<Object, Object, Object> {
    public final String label;
    public final float value;
    public final Function1 onValueChange;
    public final Action onValueChangeFinished;
    public final int changed;
    public final int defaults;

    public ChipLabelScope(String label, float value, Function1 onValueChange, Action onValueChangeFinished, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The composer comes from the caller and the second argument is ignored; the captured
        // changed flags are passed with their lowest bit set, and defaults pass unchanged.
        SpiderComponents.ChipLabel(this.label, this.value, this.onValueChange, this.onValueChangeFinished, (Composer) composer, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }
}
