package unnamed;

/** Stand-in for the UI toolkit's disposable effect result. */
public interface DisposableResult {
    void dispose();
}
