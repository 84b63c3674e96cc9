package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits the tap delay, emits [press] and then stores it on [node]:
 * [kind] 0 stores it as the primary press, any other kind as the secondary press.
 */
internal fun SuspendLambdaRunner(
    interactionSource: InteractionSource,
    press: PressInteraction,
    node: ClickableNode,
    kind: Byte,
): suspend CoroutineScope.() -> Unit = {
    delay(PressTiming.TAP_DELAY_MILLIS)
    interactionSource.emit(press)
    if (kind == 0.toByte()) {
        // Stored only after the emit, so a cancellation during the delay leaves both presses
        // unchanged.
        node.primaryPress = press
    } else {
        node.secondaryPress = press
    }
}

/** Waits for [awaitable], then runs [block] in the same scope. */
internal fun SuspendLambdaRunner(
    awaitable: Awaitable,
    block: suspend CoroutineScope.() -> Unit,
): suspend CoroutineScope.() -> Unit = {
    awaitable.await()
    block()
}
