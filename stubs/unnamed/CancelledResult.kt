package unnamed

/** Stand-in for the UI toolkit's gesture outcome: the gesture was consumed or left the bounds. */
object CancelledResult
