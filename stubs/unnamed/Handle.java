package unnamed;

/** Kotlinx-coroutines handle of a registered completion handler. */
public interface Handle {
}
