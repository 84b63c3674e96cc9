package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Stand-in for the UI toolkit's latch: coroutines wait until it is opened; it starts closed. */
class Latch : Awaitable {
    @JvmField val lock = Any()
    /**
     * Starts closed here, unlike the toolkit's latch, which starts open.
     */
    @JvmField var isOpen = false
    @JvmField val awaiters = ArrayList<Continuation<Unit>>()

    fun open() {
        val waiting = synchronized(lock) {
            isOpen = true
            ArrayList(awaiters).also { awaiters.clear() }
        }
        for (cont in waiting) cont.resume(Unit)
    }

    override suspend fun await() {
        if (synchronized(lock) { isOpen }) return
        suspendCancellableCoroutine<Unit> { cont ->
            val open = synchronized(lock) { isOpen.also { if (!it) awaiters.add(cont) } }
            if (open) cont.resume(Unit) else cont.invokeOnCancellation(CancellationAction(this, cont, 3))
        }
    }
}
