/*
 * Drives coroutine, pointer-input and frame-clock helpers under Robolectric, so Choreographer and
 * the main Looper exist and are advanced by hand through shadowOf. Most coroutines start
 * undispatched in an unconfined scope, so each runs up to its first suspension before the call
 * returns and its state can be checked on the next line. Pointer tests feed events through a
 * PointerEventScope over a fixed-size layout and read gesture outcomes from a ResultHolder filled
 * by RetryingCollector. Session tests put closeables and releasables on a ResourceRegistry and
 * check the order and completeness of teardown.
 */
package unnamed

import android.os.Looper
import android.view.Choreographer
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import java.time.Duration
import java.util.concurrent.Executors
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CoroutineToolkitTest {
    /**
     * Unconfined work resumes in the thread that resumes it, so sendFrame completes awaiters
     * before it returns.
     */
    private val unconfined = CoroutineScope(Dispatchers.Unconfined)

    /**
     * Builds a PointerEventScope over a layout that has only a width and height; those bounds
     * decide when a pointer has left the node.
     */
    private fun pointerScope(width: Int, height: Int) = PointerEventScope(object : MeasuredLayout() {
        init { this.width = width; this.height = height }
        override fun placeAt(position: Long, zIndex: Float, layerBlock: ((Any?) -> Any?)?) {}
    })

    /**
     * Starting withFrame undispatched registers the awaiter with the clock before the call
     * returns; the Deferred later holds what onFrame returns for the frame time.
     */
    private fun <R> awaitFrame(clock: ChoreographerFrameClock, onFrame: (Long) -> R) =
        unconfined.async(start = CoroutineStart.UNDISPATCHED) { clock.withFrame(onFrame) }

    @Test
    fun pressInteractionsReachTheSourceAndTheNode() = runBlocking {
        val source = InteractionSource()
        val seen = ArrayList<Any>()
        // The undispatched start makes the collector subscribe before any interaction is emitted.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { source.interactions.collect { seen.add(it) } }
        val node = ClickableNode(source)
        val press = PressInteraction(0L)
        // Kinds 0 to 3 on a node with a source emit release, release, press and cancel in that
        // order, while a node without a source emits nothing.
        for (kind in 0..3) ConditionalInvoker(node, press, kind.toByte())(this)
        ConditionalInvoker(ClickableNode(null), press, 0)(this)
        assertEquals(listOf(PressRelease::class, PressRelease::class, PressInteraction::class, PressCancel::class), seen.map { it::class })
        // The cancel wraps the very press it was given.
        assertSame(press, (seen[3] as PressCancel).press)
        // the press is stored only after the tap delay and its emit: kind 0 primary, others secondary
        SuspendLambdaRunner(source, press, node, 0)(this)
        SuspendLambdaRunner(source, press, node, 1)(this)
        assertSame(press, node.primaryPress)
        assertSame(press, node.secondaryPress)
        val other = ClickableNode(source)
        // Cancelled after a single yield, still inside the tap delay, this run neither stores a
        // press nor emits.
        launch { SuspendLambdaRunner(source, press, other, 0)(this) }.also { yield() }.cancelAndJoin()
        assertNull(other.primaryPress)
        // Four emits from the invokers plus one from each of the two completed runners.
        assertEquals(6, seen.size)
        // the second form waits for its latch
        val latch = Latch()
        var ran = false
        // This is a plain launch, so the yield below lets it start and then suspend on the closed
        // latch.
        val waiting = launch { SuspendLambdaRunner(latch) { ran = true }(this) }
        yield()
        assertFalse(ran)
        latch.open()
        waiting.join()
        assertTrue(ran)
        // The collector never finishes by itself, so it is cancelled to let runBlocking return.
        collector.cancel()
    }

    @Test
    fun frameClockKinds() {
        // kind 1: awaiters get the frame that their source sends
        var list: FrameAwaiterList? = null
        // The FrameSource hands out the clock's awaiter list, so the test can send frames itself.
        val broadcast = ChoreographerFrameClock(FrameSource { list = it })
        val doubled = awaitFrame(broadcast) { it * 2 }
        val dropped = awaitFrame(broadcast) { it }
        // A cancelled awaiter leaves the list, so only doubled remains.
        dropped.cancel()
        assertEquals(1, list!!.awaiters.size)
        list!!.sendFrame(21L)
        // onFrame receives 21 and doubles it to 42.
        assertEquals(42L, doubled.getCompleted())
        // kind 2: nothing is asked of the delegate until the latch opens
        list = null
        val gated = ChoreographerFrameClock(broadcast)
        val late = awaitFrame(gated) { it }
        assertNull(list)
        (gated.state as Latch).open()
        // Opening the latch passed the waiting awaiter on to broadcast, which filled list.
        list!!.sendFrame(7L)
        assertEquals(7L, late.getCompleted())
        // kind 0: a shared choreographer runs the queued callbacks in one dispatcher frame
        val choreographer = Choreographer.getInstance()
        val dispatcher = UiDispatcher(choreographer)
        val clock = ChoreographerFrameClock(choreographer, dispatcher)
        val first = awaitFrame(clock) { it }
        val second = awaitFrame(clock) { it }
        // The cancelled third awaiter leaves two callbacks queued with the shared dispatcher.
        awaitFrame(clock) { it }.cancel()
        // A second clock, whose dispatcher was built without a choreographer, still completes once
        // the looper is idled.
        val own = awaitFrame(ChoreographerFrameClock(choreographer, UiDispatcher(null))) { it }
        assertEquals(2, dispatcher.frameCallbacks.size)
        assertTrue(dispatcher.frameScheduled)
        // Idling the main looper for 50 ms lets the choreographer deliver a frame, which runs both
        // queued callbacks with one frame time and clears frameScheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(first.getCompleted(), second.getCompleted())
        assertTrue(own.isCompleted)
        assertFalse(dispatcher.frameScheduled)
    }

    @Test
    fun releaseConsumptionAndBoundsEndTheWaitForUp() {
        val scope = pointerScope(100, 100)
        val outer = CoroutineScope(Job())
        // Each call starts a fresh RetryingCollector on the Main pass and returns the holder it
        // fills.
        fun collect(): ResultHolder = ResultHolder().also { scope.start(outer, RetryingCollector(PointerPass.Main, it)) }
        // a release that leaves another pointer down, and a consumption seen only in the final pass
        var holder = collect()
        scope.dispatch(PointerEvent(listOf(PointerInputChange(0L, 0L, true, true), PointerInputChange(1L, 0L, false, true)), 2))
        assertSame(ReleasedResult, holder.result)
        holder = collect()
        scope.start(outer) { awaitEvent(PointerPass.Main).changes[0].consume() }
        scope.onTouch(ACTION_MOVE, 10f, 10f, 0L)
        assertSame(CancelledResult, holder.result)
        holder = collect()
        scope.onTouch(ACTION_DOWN, 10f, 10f, 0L)
        assertNull(holder.result)
        scope.onTouch(ACTION_UP, 20f, 10f, 0L)
        // The up at (20, 10) is still inside 100 by 100, so the wait ends with that change, id 0.
        assertEquals(0L, (holder.result as UpResult).change.id)
        holder = collect()
        scope.onTouch(ACTION_DOWN, 10f, 10f, 1L)
        // x = 150 is outside the 100-wide node, so the wait ends cancelled.
        scope.onTouch(ACTION_MOVE, 150f, 10f, 1L)
        assertSame(CancelledResult, holder.result)
        // a small node accepts moves within its minimum touch target
        scope.minimumTouchTargetSize = 300f.toRawBits().toLong() shl 32 or 300f.toRawBits().toLong()
        holder = collect()
        scope.onTouch(ACTION_DOWN, 10f, 10f, 2L)
        scope.onTouch(ACTION_MOVE, 150f, 10f, 2L)
        // 150 now lies inside the enlarged target around the 100-wide node, so the wait goes on.
        assertNull(holder.result)
        scope.onTouch(ACTION_UP, 150f, 10f, 2L)
        assertTrue(holder.result is UpResult)
        // a cancellation inside the block ends only that run, the next starts after all pointers are up
        var runs = 0
        scope.start(outer, RetryingCollector(outer.coroutineContext) { awaitFirstDown(); runs++; throw CancellationException() })
        scope.onTouch(ACTION_DOWN, 10f, 10f, 3L)
        scope.onTouch(ACTION_UP, 10f, 10f, 3L)
        scope.onTouch(ACTION_DOWN, 10f, 10f, 4L)
        // The first run ends by cancellation at its down; the second starts only after that
        // pointer is up and counts at the next down.
        assertEquals(2, runs)
        // Cancelling outer stops every collector started on it.
        outer.cancel()
    }

    @Test
    fun tapsAndDragsOnTheBoardMarkCellsAndReportSolving() {
        val spec = PuzzleCoreTest.spec(PuzzleCoreTest.SNAKE, 4)
        val board = PuzzleBoard(spec, null, "snake")
        val hover = MutableState(-1)
        val pointer = MutableState(Offset(0L))
        var changes = 0
        val finished = ArrayList<Any?>()
        val scope = pointerScope(500, 500)
        val outer = CoroutineScope(Job())
        val gesture = FrameLoopCollector(100f, spec, board, MutableState(0), hover, pointer,
            MutableState({ changes++ }), MutableState({ r: Any? -> finished.add(r) }))
        val job = scope.start(outer, RetryingCollector(outer.coroutineContext, gesture))
        // cell (column c, row r) lies at (c + 1, r + 1) cells: the first row and column hold the counts
        // only a gesture started on a cell that takes marks is consumed
        fun gesture(vararg cells: Int) {
            // A fixed cell refuses the gesture, so onTouch must return false for each of its
            // events.
            val accepted = !board.isFixedCell(cells[0])
            for ((i, cell) in cells.withIndex()) {
                val action = if (i == 0) ACTION_DOWN else if (i == cells.size - 1) ACTION_UP else ACTION_MOVE
                // Each event lands in a cell centre: cell 6 is column 2, row 1, touched at (350,
                // 250).
                assertEquals(accepted, scope.onTouch(action, (cell % 4 + 1.5f) * 100f, (cell / 4 + 1.5f) * 100f, 0L))
            }
        }
        // A tap at (50, 250) falls in the counts column, outside the grid.
        scope.onTouch(ACTION_DOWN, 50f, 250f, 0L)
        scope.onTouch(ACTION_UP, 50f, 250f, 0L)
        gesture(0, 1)
        gesture(4, 6, 6)
        // The first finished report is false, since the board is not yet solved.
        assertEquals(listOf(false), finished)
        assertEquals(6, hover.value)
        assertEquals(9205357640488583168L, pointer.value.packedValue)
        gesture(13, 15, 15)
        assertEquals(listOf(false, true), finished)
        assertEquals(4, changes)
        // Marks shown as 'M' are turned into dots, so only the filled cells remain in the pattern.
        assertEquals("....###......###", board.toPatternString().replace('M', '.'))
        // cancelling mid-drag still finishes the gesture
        gesture(1)
        // With only the down of cell 1 sent, the job is cancelled mid-gesture; idling the looper
        // lets the gesture finish and add a third report.
        job.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, finished.size)
    }

    // A session's teardown closes its closeables, then runs its releasables in order
    @Test
    fun resourceCloserTearsDownSession() {
        val registry = ResourceRegistry()
        val log = mutableListOf<String>()
        registry.closeables.add(AutoCloseable { log.add("closed") })
        registry.releasables.add(object : Releasable(null, null) {
            override fun release() {
                log.add("released")
            }
        })
        var callbacks = 0
        val session = Session(Action { ++callbacks }, registry, null)
        val holder = ResultHolder().apply { right = "done" }
        // Teardown also empties both lists, so a later run finds nothing left to close.
        ResourceCloser(holder, session, 0).run()
        assertEquals(listOf("closed", "released"), log)
        assertTrue(registry.closeables.isEmpty() && registry.releasables.isEmpty())
        holder.left = "cancelled"
        ResourceCloser(holder, session, 0).run()
        // After the run with left set, the session's action has been called exactly once.
        assertEquals(1, callbacks)
        registry.closeables.add("not closeable")
        holder.left = null
        // An entry that is not closeable makes teardown throw and remains in the list.
        assertThrows(IllegalArgumentException::class.java) { ResourceCloser(holder, session, 0).run() }
        assertEquals(1, registry.closeables.size)
    }

    // A session effect hands its handle to the sink, or a releasable to the source's sink; its closer tears the session down
    @Test
    fun sessionEffectAttachesHandlesAndItsCloserTearsDown() {
        val registry = ResourceRegistry()
        val session = Session(Action { Unit }, registry, "handle")
        // TaskContinuation kind 2, invoked with null, returns the Task that acts as the effect's
        // closer.
        fun effect(holder: ResultHolder) = TaskContinuation(holder, session, 2).invoke(null) as Task
        val withSink = ResultHolder().apply { sink = HandleSink() }
        effect(withSink)
        // A holder with a sink receives the session's handle directly.
        assertEquals(listOf("handle"), withSink.sink.attached)
        val target = HandleSink()
        val withSource = ResultHolder().apply { source = HandleSource { target } }
        val closer = effect(withSource)
        // With only a source, the sink it supplies gets a releasable that is also registered on
        // the session.
        assertSame(registry.releasables.single(), target.attached.single())
        effect(withSource) // a second releasable: teardown releases both
        // A holder with neither a sink nor a source is rejected.
        assertThrows(IllegalStateException::class.java) { effect(ResultHolder()) }
        // Running the closer before withSource.right is set throws.
        assertThrows(IllegalStateException::class.java) { closer.run() }
        // an executor is shut down and awaited; an interrupt while waiting forces it and is kept
        val executor = Executors.newSingleThreadExecutor()
        // runCatching absorbs the interruption when the forced shutdown wakes the sleep.
        executor.execute { runCatching { Thread.sleep(60_000) } }
        registry.closeables.add(executor)
        withSource.right = "done"
        // Interrupting the current thread beforehand makes the await inside dispose be
        // interrupted.
        Thread.currentThread().interrupt()
        closer.dispose()
        // Thread.interrupted reads and clears the flag, showing it was kept through the forced
        // shutdown and leaving the thread clean for later tests.
        val interrupted = Thread.interrupted()
        assertTrue(interrupted && executor.isTerminated && registry.closeables.isEmpty() && registry.releasables.isEmpty())
        // Releasing a ControllerHolder ends the session.
        ControllerHolder(null, session).release()
        assertFalse(session.active)
    }

    // Once its latch is open, a gated clock asks its delegate for the frame at once
    @Test
    fun openLatchPassesFramesStraightOn() {
        var list: FrameAwaiterList? = null
        val gated = ChoreographerFrameClock(ChoreographerFrameClock(FrameSource { list = it }))
        (gated.state as Latch).open()
        // The awaiter goes straight to the delegate, so list is filled without waiting on anything
        // else.
        val frame = awaitFrame(gated) { it }
        list!!.sendFrame(3L)
        assertEquals(3L, frame.getCompleted())
    }
}
