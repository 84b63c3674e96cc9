/*
 * A restartable coroutine body that, for kind 10, keeps running the suspending task and adds one
 * to counter after every run that finishes. create makes a fresh copy that holds the new
 * completion and scope, and invoke starts that copy. The loop has no exit of its own: it leaves
 * only by suspending or when the task fails.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Effects, by kind: 10 runs the task over and over, counting one up after each run. */
public final class CounterEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 task;
    public final MutableState counter;
    public final byte kind;
    public Object scope;
    public int label;

    public CounterEffect(Function2 task, MutableState counter, Continuation completion, byte kind) {
        super(2, completion);
        this.task = task;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        CounterEffect effect = new CounterEffect(this.task, this.counter, completion, this.kind);
        effect.scope = scope;
        return effect;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CounterEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 10:
                // On resume label is 1, so a failed result is thrown; otherwise the run that had
                // suspended counts once before the loop starts the next. Every finished run adds
                // exactly one, whether it suspended or returned at once.
                if (this.label == 1) {
                    Preconditions.throwOnFailure(result);
                    this.counter.setValue(((Integer) this.counter.getValue()) + 1);
                }
                while (true) {
                    // label is set before each call so that a suspension resumes into the counting
                    // branch above.
                    this.label = 1;
                    Object ran = this.task.invoke(this.scope, this);
                    if (ran == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return ran;
                    }
                    this.counter.setValue(((Integer) this.counter.getValue()) + 1);
                }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
