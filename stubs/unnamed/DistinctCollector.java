package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/** Kotlinx-coroutines distinct-until-changed collector: a value goes on only when it differs from the last one. */
public final class DistinctCollector implements FlowCollector {
    public final CollectingFlow flow;
    public final Ref.ObjectRef last;
    public final FlowCollector downstream;

    public DistinctCollector(CollectingFlow flow, Ref.ObjectRef last, FlowCollector downstream) {
        this.flow = flow;
        this.last = last;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (this.last.element != NullSurrogateKt.NULL && Util.areEqual(this.last.element, value)) {
            return Unit.INSTANCE;
        }
        this.last.element = value;
        return this.downstream.emit(value, continuation);
    }
}
