package unnamed;

/** Kotlinx-coroutines Android dispatcher's posted block. */
public interface PendingRunnable extends Runnable {
}
