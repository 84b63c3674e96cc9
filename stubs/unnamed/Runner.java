package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for the UI toolkit's coroutine blocks, picked by kind (a continuation is not kept). */
public final class Runner implements Function2<Object, Object, Object> {
    public final Object target;
    public final byte kind;

    public Runner(Object target, Object continuation, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 2:
                ((AsyncFontLoad) this.target).load();
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
