package unnamed;

import kotlin.Unit;

/**
 * Fields are fixed at construction, so every invocation renders with the same values.
 */
public final class ToggleContent implements SuspendFunction {
    public final int widthDp;
    public final int heightDp;
    public final boolean enabled;
    public final String label;
    public final Action content;
    public final MenuNavigator onEvent;

    public ToggleContent(int widthDp, int heightDp, boolean enabled, String label, Action content, MenuNavigator onEvent, int mask) {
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
        int changed = ComposerHelpers.D(1);
        Directions.k(this.widthDp, this.heightDp, this.enabled, this.label, this.content, this.onEvent, composer, changed);
        return Unit.INSTANCE;
    }
}
