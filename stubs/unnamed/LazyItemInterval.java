package unnamed;

/** Stand-in for the UI toolkit's lazy item interval: the first index and the content of its items. */
public final class LazyItemInterval {
    public final int startIndex;
    public final LazyIntervalContent value;

    public LazyItemInterval(int startIndex, LazyIntervalContent value) {
        this.startIndex = startIndex;
        this.value = value;
    }
}
