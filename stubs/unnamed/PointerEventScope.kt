package unnamed

import android.view.MotionEvent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Stand-in for the UI toolkit's pointer input scope of a node ([layout] its measured layer): a coroutine
 * started by [start] awaits the touches fed to [onTouch] (or events to [dispatch]), pass by pass, on the main thread.
 */
class PointerEventScope(@JvmField var layout: MeasuredLayout) : PointerNode {
    // Minimum touch target (packed floats); a smaller node accepts touches this far around it.
    @JvmField var minimumTouchTargetSize = 0L
    private val waiting = Array(3) { ArrayList<CancellableContinuation<PointerEvent>>() }
    private val downIds = HashSet<Long>()
    private var currentEvent: PointerEvent? = null

    fun start(scope: CoroutineScope, block: suspend PointerEventScope.() -> Unit): Job =
        scope.launch(Dispatchers.Main.immediate, CoroutineStart.UNDISPATCHED) { block() }

    // Each pass resumes its awaiters in place, so they can wait for a later pass of the same event.
    fun dispatch(event: PointerEvent) {
        currentEvent = event
        for (list in waiting) {
            val awaiters = synchronized(list) { ArrayList(list).also { list.clear() } }
            for (awaiter in awaiters) awaiter.resume(event)
        }
    }

    // The root view's touch (MotionEvent action, node coordinates); true when the touch was consumed.
    override fun onTouch(action: Int, x: Float, y: Float, pointerId: Long): Boolean {
        val pressed = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_MOVE
        val position = x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 0xffffffffL)
        val change = PointerInputChange(pointerId, position, pressed, downIds.contains(pointerId))
        if (pressed) downIds.add(pointerId) else downIds.remove(pointerId)
        val type = when (action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> 1
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> 2
            MotionEvent.ACTION_MOVE -> 3
            else -> 0
        }
        dispatch(PointerEvent(listOf(change), type))
        return change.isConsumed
    }

    suspend fun awaitEvent(pass: PointerPass): PointerEvent = suspendCancellableCoroutine { cont ->
        val list = waiting[pass.ordinal]
        synchronized(list) { list.add(cont) }
        cont.invokeOnCancellation { synchronized(list) { list.remove(cont) } }
    }

    suspend fun awaitFirstDown(): PointerInputChange {
        while (true) {
            // Returns the first fresh unconsumed press in an event, while the toolkit's
            // awaitFirstDown waits for an event in which every change is one.
            val down = awaitEvent(PointerPass.Main).changes.firstOrNull { it.pressed && !it.previousPressed && !it.isConsumed }
            if (down != null) return down
        }
    }

    suspend fun awaitAllPointersUp(pass: PointerPass) {
        var event = currentEvent ?: return
        while (event.changes.any { it.pressed }) event = awaitEvent(pass)
    }

    /**
     * Counts a consumed release too, while the toolkit's changedToUp gives false once the change
     * is consumed.
     */
    fun changedToUp(change: PointerInputChange): Boolean = change.previousPressed && !change.pressed

    // size: the node's packed int width and height; padding: packed floats around it.
    fun isOutOfBounds(change: PointerInputChange, size: Long, padding: Long): Boolean {
        val x = Float.fromBits((change.position shr 32).toInt())
        val y = Float.fromBits(change.position.toInt())
        val padX = Float.fromBits((padding shr 32).toInt())
        val padY = Float.fromBits(padding.toInt())
        return x < -padX || y < -padY || x > (size shr 32).toInt() + padX || y > size.toInt() + padY
    }

    fun extendedTouchPadding(): Long {
        val padX = maxOf(0f, Float.fromBits((minimumTouchTargetSize shr 32).toInt()) - layout.width) / 2f
        val padY = maxOf(0f, Float.fromBits(minimumTouchTargetSize.toInt()) - layout.height) / 2f
        return padX.toRawBits().toLong() shl 32 or (padY.toRawBits().toLong() and 0xffffffffL)
    }
}

/** The measured size: width and height ints packed in a long, width in the high 32 bits. */
val MeasuredLayout.size: Long
    get() = width.toLong() shl 32 or (height.toLong() and 0xffffffffL)
