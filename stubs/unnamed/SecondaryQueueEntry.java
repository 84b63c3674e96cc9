package unnamed;

/** Stand-in for the UI toolkit's second kind of queued entry (RequestQueue kind 1); nothing reads it. */
public final class SecondaryQueueEntry {
}
