package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's disposable effect blocks, picked by kind. */
public final class DisposeLambda implements Function1<Object, Object> {
    public final Object target;
    public final byte kind;

    public DisposeLambda(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (this.kind) {
            case 21: {
                PinnableItem item = (PinnableItem) this.target;
                return (DisposableResult) item::onDisposed;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
