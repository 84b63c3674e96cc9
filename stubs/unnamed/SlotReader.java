package unnamed;

/** Stand-in for the UI toolkit's slot table reader of a composer. */
public final class SlotReader {
}
