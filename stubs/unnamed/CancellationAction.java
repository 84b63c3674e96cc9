package unnamed;

import android.view.Choreographer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the UI toolkit's frame-wait cancellations: kind 0 drops a callback queued on a
 * UiDispatcher, kind 1 removes it from the clock's choreographer, kind 3 drops a latch awaiter.
 */
public final class CancellationAction implements Function1<Throwable, Unit> {
    public final Object owner;
    public final Object item;
    public final byte kind;

    public CancellationAction(Object owner, Object item, byte kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        switch (this.kind) {
            case 0: {
                UiDispatcher dispatcher = (UiDispatcher) this.owner;
                synchronized (dispatcher.lock) {
                    dispatcher.frameCallbacks.remove(this.item);
                }
                break;
            }
            case 1:
                ((Choreographer) ((ChoreographerFrameClock) this.owner).getSource())
                        .removeFrameCallback((Choreographer.FrameCallback) this.item);
                break;
            default: {
                Latch latch = (Latch) this.owner;
                synchronized (latch.lock) {
                    latch.awaiters.remove(this.item);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
