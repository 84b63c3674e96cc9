package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Stand-in for the UI toolkit's recomposer: its state flow, and the cause it was closed with. */
public final class Recomposer {
    public final Object stateLock = new Object();
    public Throwable closeCause;
    public final State state = new State();

    /** The state as a kotlinx state flow; a null expected value sets it unconditionally. */
    public static final class State {
        public final MutableStateFlow<Object> flow = StateFlowKt.MutableStateFlow(Mode.Idle);

        public final boolean update(Object expected, Object value) {
            if (expected == null) {
                this.flow.setValue(value);
                return true;
            }
            return this.flow.compareAndSet(expected, value);
        }
    }
}
