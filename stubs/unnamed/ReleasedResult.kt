package unnamed

/** Stand-in for the UI toolkit's gesture outcome: a release event arrived. */
object ReleasedResult
