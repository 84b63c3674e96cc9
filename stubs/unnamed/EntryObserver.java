package unnamed;

/** Stand-in for the UI toolkit's observer of a collected entry. */
public interface EntryObserver {
}
