package unnamed;

/** Stand-in for the UI toolkit's collected entry: a value and its observer. */
public final class Entry {
    public final Object value;
    public final EntryObserver observer;

    public Entry(Object value, EntryObserver observer) {
        this.value = value;
        this.observer = observer;
    }
}
