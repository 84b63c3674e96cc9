/*
 * Wraps an upstream Flow. Collecting it sends each upstream emission through a DistinctCollector,
 * which gets this flow, the downstream collector and a shared holder for the last item. The holder
 * starts as the kotlinx NULL surrogate marker rather than a real null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

public final class CollectingFlow implements Flow {
    public final Flow upstream;

    public CollectingFlow(Flow upstream) {
        this.upstream = upstream;
    }

    /**
     * The suspension marker passes straight through; any other upstream result is replaced by
     * Unit.INSTANCE.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A new holder is made on each collect call, so separate collections never share the last
        // item.
        Ref.ObjectRef last = new Ref.ObjectRef();
        last.element = NullSurrogateKt.NULL;
        DistinctCollector collectorWrapper = new DistinctCollector(this, last, collector);
        Object result = upstream.collect(collectorWrapper, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
