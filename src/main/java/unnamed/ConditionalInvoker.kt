package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Emits an event for [press] through the node's interaction source, if it has one:
 * kinds 0 and 1 emit a release, kind 2 the press itself, any other kind a cancel.
 */
internal fun ConditionalInvoker(
    node: ClickableNode,
    press: PressInteraction,
    kind: Byte,
): suspend CoroutineScope.() -> Unit = {
    val interactionSource = node.interactionSource
    if (interactionSource != null) {
        // Kinds 0 and 1 emit the same release; kind 2 emits the press object itself.
        when (kind.toInt()) {
            0, 1 -> interactionSource.emit(PressRelease(press))
            2 -> interactionSource.emit(press)
            else -> interactionSource.emit(PressCancel(press))
        }
    }
}
