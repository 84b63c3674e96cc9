package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.isActive

/**
 * Runs [block] again and again while [context] is active, waiting for all pointers to go up between runs.
 * A cancellation of [block] only ends the loop when [context] itself is no longer active.
 */
internal fun RetryingCollector(
    context: CoroutineContext,
    block: suspend PointerEventScope.() -> Unit,
): suspend PointerEventScope.() -> Unit = {
    while (context.isActive) {
        try {
            block()
            // Waiting for every pointer to lift keeps a gesture still in progress from restarting
            // block.
            awaitAllPointersUp(PointerPass.Final)
        } catch (e: CancellationException) {
            // While the context is still active, a cancellation inside block just ends that run.
            if (!context.isActive) {
                throw e
            }
            awaitAllPointersUp(PointerPass.Final)
        }
    }
}

/**
 * Reads events on [pass] until every pointer is up, an event of type 2 arrives, or the gesture is
 * consumed or leaves the bounds, and stores the outcome in [holder].
 */
internal fun RetryingCollector(
    pass: PointerPass,
    holder: ResultHolder,
): suspend PointerEventScope.() -> Unit = collector@{
    while (true) {
        val event = awaitEvent(pass)
        val changes = event.changes
        if (changes.all { changedToUp(it) }) {
            holder.result = UpResult(changes[0])
            return@collector
        }
        if (event.type == 2) {
            holder.result = ReleasedResult
            return@collector
        }
        if (changes.any { it.isConsumed || isOutOfBounds(it, layout.size, extendedTouchPadding()) }) {
            holder.result = CancelledResult
            return@collector
        }
        // The Final pass is checked too, so a consumption by a later handler also cancels.
        val finalEvent = awaitEvent(PointerPass.Final)
        if (finalEvent.changes.any { it.isConsumed }) {
            holder.result = CancelledResult
            return@collector
        }
    }
}
