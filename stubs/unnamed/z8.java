package unnamed;

/** Stand-in for the coroutine internals' holder of a packed state counter. */
public final class z8 {
    public final m8 c;

    public z8(m8 c) {
        this.c = c;
    }
}
