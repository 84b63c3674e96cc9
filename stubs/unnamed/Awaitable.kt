package unnamed

/** Stand-in for the UI toolkit's awaitable: something a coroutine can wait for. */
interface Awaitable {
    suspend fun await()
}
