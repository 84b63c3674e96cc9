package unnamed;

/** Stand-in for the UI toolkit's lazy item interval: the first index and the content of its items. */
public final class x00 {
    public final int startIndex;
    public final l7 value;

    public x00(int startIndex, l7 value) {
        this.startIndex = startIndex;
        this.value = value;
    }
}
