package unnamed;

/** Stand-in for the UI toolkit's text alignment: 1 left, 2 right, 3 center, 5 start, 6 end. */
public final class DecorationValue {
    public final int value;

    public DecorationValue(int value) {
        this.value = value;
    }
}
