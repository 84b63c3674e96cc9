package unnamed;

/** Kotlinx-coroutines disposable handle of a pending task. */
public interface TaskHandle extends kotlinx.coroutines.DisposableHandle {
}
