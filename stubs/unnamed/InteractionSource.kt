package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Stand-in for the UI toolkit's interaction source: a flow of the press interactions emitted to it. */
class InteractionSource {
    /**
     * Without a buffer, emit here suspends until every current collector takes the value, unlike
     * the toolkit's source, which buffers 16 and drops the oldest.
     */
    @JvmField val interactions = MutableSharedFlow<Any>()

    suspend fun emit(interaction: Any) = interactions.emit(interaction)
}
