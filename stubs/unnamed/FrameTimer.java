package unnamed;

/** Stand-in for the UI toolkit's frame-driven delta, delivered on the next frame. */
public final class FrameTimer {
    public float pendingDelta;
}
