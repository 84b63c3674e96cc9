package unnamed;

import kotlin.Unit;

public final class CollectingFlow implements mr {
    public final mr upstream;

    public CollectingFlow(mr upstream) {
        this.upstream = upstream;
    }

    /**
     * The suspension marker passes straight through; any other upstream result is replaced by
     * Unit.INSTANCE.
     */
    @Override
    public final Object b(nr collector, ri continuation) {
        zp0 last = new zp0();
        last.e = e10.n;
        wm collectorWrapper = new wm(this, last, collector);
        Object result = upstream.b(collectorWrapper, continuation);
        if (result == hj.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
