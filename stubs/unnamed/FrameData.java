package unnamed;

/** Kotlinx-coroutines completion cause handed to a job's handler. */
public interface FrameData {
}
