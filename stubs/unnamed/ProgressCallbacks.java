package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the slider's callbacks, by kind: 2 is the set-progress action (a value from 0 to 1). */
public final class ProgressCallbacks implements Function1<Object, Object> {
    public final ProgressModel model;
    public final byte kind;

    public ProgressCallbacks(ProgressModel model, byte kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 2: {
                float progress = Math.max(0f, Math.min(1f, ((Number) value).floatValue()));
                this.model.progress.setFloatValue(progress);
                this.model.onValueChange.invoke(progress);
                return Boolean.TRUE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
