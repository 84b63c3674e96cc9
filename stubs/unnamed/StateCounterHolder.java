package unnamed;

/** Stand-in for the coroutine internals' holder of a packed state counter. */
public final class StateCounterHolder {
    public final PackedStateCounter counter;

    public StateCounterHolder(PackedStateCounter c) {
        this.counter = c;
    }
}
