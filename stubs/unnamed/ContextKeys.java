package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for the UI toolkit's coroutine context keys. */
public final class ContextKeys {
    public static final CoroutineContext.Key<FrameClock> FRAME_CLOCK = new CoroutineContext.Key<FrameClock>() {
    };
}
