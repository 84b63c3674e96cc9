package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Kotlinx-coroutines job state: active until one completion value is set, once. */
public final class Chain {
    public static final Object ACTIVE = new Object();
    public final AtomicReference<Object> state = new AtomicReference<>(ACTIVE);

    public final Object currentState() {
        return this.state.get();
    }

    // The value if this call completed the job; RETRY if the state moved meanwhile.
    public final Object tryComplete(Object current, Object value) {
        // Only ACTIVE is unfinished here; JobSupport also has cancelling and completing states.
        if (current != ACTIVE) {
            return Util.COMPLETING_ALREADY;
        }
        return this.state.compareAndSet(current, value) ? value : Util.COMPLETING_RETRY;
    }
}
