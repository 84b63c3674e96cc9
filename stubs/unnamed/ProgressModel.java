package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's slider state: its progress from 0 to 1 and who hears changes. */
public final class ProgressModel {
    public final FloatState progress;
    public Function1 onValueChange;

    public ProgressModel(float progress, Function1 onValueChange) {
        this.progress = new FloatState(progress);
        this.onValueChange = onValueChange;
    }
}
