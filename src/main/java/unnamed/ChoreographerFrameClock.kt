package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Frame clock with three behaviours, chosen by [kind]:
 * 0 - frames come from a [Choreographer], routed through the UI dispatcher when it uses the same choreographer;
 * 1 - frames are delivered by a [FrameSource] to a list of awaiters;
 * 2 - waits until a latch is open, then delegates to another clock.
 */
class ChoreographerFrameClock private constructor(
    val kind: Byte,
    val source: Any,
    val state: Any,
) : FrameClock {

    /**
     * The latch starts closed, so frames requested on this clock wait until it is opened and then
     * come from the delegate.
     */
    constructor(delegate: ChoreographerFrameClock) : this(2, delegate, Latch())

    constructor(choreographer: Choreographer, dispatcher: UiDispatcher) : this(0, choreographer, dispatcher)

    constructor(frameSource: FrameSource) : this(1, frameSource, FrameAwaiterList())

    override val key: CoroutineContext.Key<*>
        get() = ContextKeys.FRAME_CLOCK

    override suspend fun <R> withFrame(onFrame: (Long) -> R): R = when (kind.toInt()) {
        0 -> {
            val dispatcher = state as UiDispatcher
            val choreographer = source as Choreographer
            suspendCancellableCoroutine<R> { cont ->
                val callback = ContinuationFrameCallback(cont, this@ChoreographerFrameClock, onFrame)
                // Sharing the dispatcher's frame dispatch means one choreographer callback per
                // frame serves every queued callback; frameScheduled keeps it from being posted
                // twice.
                if (dispatcher.choreographer == choreographer) {
                    // Queue on the dispatcher's own frame dispatch, scheduling it once.
                    synchronized(dispatcher.lock) {
                        dispatcher.frameCallbacks.add(callback)
                        if (!dispatcher.frameScheduled) {
                            dispatcher.frameScheduled = true
                            dispatcher.choreographer.postFrameCallback(dispatcher.frameDispatchCallback)
                        }
                    }
                    // The cancellation action is built on the object that holds the callback: the
                    // dispatcher here, this clock in the other branch.
                    cont.invokeOnCancellation(CancellationAction(dispatcher, callback, 0))
                } else {
                    choreographer.postFrameCallback(callback)
                    cont.invokeOnCancellation(CancellationAction(this@ChoreographerFrameClock, callback, 1))
                }
            }
        }
        1 -> suspendCancellableCoroutine<R> { cont ->
            val awaiters = state as FrameAwaiterList
            val awaiter = FrameAwaiter()
            awaiter.continuation = cont
            awaiter.onFrame = onFrame
            // The returned handle, not the awaiter, is what cancellation works from.
            val handle = awaiters.addAwaiter(awaiter, source as FrameSource)
            cont.invokeOnCancellation(AwaiterCancellation(handle, 0))
        }
        else -> {
            val latch = state as Latch
            // Reading the latch under its lock first skips suspending entirely once it is open.
            val open = synchronized(latch.lock) { latch.isOpen }
            if (!open) {
                suspendCancellableCoroutine<Unit> { cont ->
                    synchronized(latch.lock) {
                        latch.awaiters.add(cont)
                    }
                    cont.invokeOnCancellation(CancellationAction(latch, cont, 3))
                }
            }
            (source as ChoreographerFrameClock).withFrame(onFrame)
        }
    }
}
