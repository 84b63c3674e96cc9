package unnamed;

/** Kotlinx-coroutines job side that may hold a pending task to dispose on completion. */
public final class JobOwner {
    public TaskHandle pendingTask;
}
