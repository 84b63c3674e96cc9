package unnamed;

/** Stand-in for the coroutine internals' callback run before a counted slot is given back. */
public interface SlotReleaseCallback {
    void a();
}
