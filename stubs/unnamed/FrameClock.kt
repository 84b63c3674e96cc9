package unnamed

import kotlin.coroutines.CoroutineContext

/** Stand-in for the UI toolkit's frame clock, found in a coroutine context under ContextKeys.FRAME_CLOCK. */
interface FrameClock : CoroutineContext.Element {
    suspend fun <R> withFrame(onFrame: (Long) -> R): R
}
