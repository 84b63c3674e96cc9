package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/** Kotlinx-coroutines distinct-until-changed collector: a value goes on only when it differs from the last one. */
public final class DistinctCollector implements FlowCollector {
    public final CollectingFlow flow;
    public final zp0 last;
    public final FlowCollector downstream;

    public DistinctCollector(CollectingFlow flow, zp0 last, FlowCollector downstream) {
        this.flow = flow;
        this.last = last;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (this.last.e != NullSurrogateKt.NULL && Util.areEqual(this.last.e, value)) {
            return Unit.INSTANCE;
        }
        this.last.e = value;
        return this.downstream.emit(value, continuation);
    }
}
