package unnamed;

/** Stand-in for the UI toolkit's list of lazy item intervals: a is the item count, then the intervals (LazyItemInterval). */
public final class MutableIntervalList {
    public int a;
    public final NodeList intervals = new NodeList(new Object[16]);
}
