package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the coroutine internals' atomic state counter: a count with a field number in bits 27-30. */
public final class PackedStateCounter extends AtomicInteger {
    public PackedStateCounter(int value) {
        super(value);
    }
}
