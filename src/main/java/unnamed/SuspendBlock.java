/*
 * A SuspendLambda with a hand-written state machine. invoke builds a fresh instance through create
 * and runs its invokeSuspend. For kind 1 that suspends in delay and, once resumed, finishes with
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/** Suspending tasks, by kind: 1 waits one tick of the board's animation counter (250 ms). */
public final class SuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public int label;

    public SuspendBlock(int arity, Continuation completion, byte kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new SuspendBlock(2, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 1:
                if (this.label == 0) {
                    // The label is set before suspending, so that resumption takes the else branch
                    // instead of starting a second delay.
                    this.label = 1;
                    Object waited = DelayKt.delay(250L, this);
                    if (waited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return waited;
                    }
                } else {
                    // On resumption the result carries the outcome of the delay; a failure, such
                    // as cancellation, is rethrown here.
                    Preconditions.throwOnFailure(result);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
