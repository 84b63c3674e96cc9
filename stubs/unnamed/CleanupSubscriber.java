package unnamed;

/** Kotlinx-coroutines subscriber that waits in a cleanup list. */
public interface CleanupSubscriber {
}
