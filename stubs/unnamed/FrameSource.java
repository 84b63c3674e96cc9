package unnamed;

/** Stand-in for the UI toolkit's frame source: asked for a frame when a list gets its first awaiter, it answers with list.sendFrame. */
public interface FrameSource {
    void requestFrame(FrameAwaiterList awaiters);
}
