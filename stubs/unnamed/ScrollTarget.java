package unnamed;

/** Stand-in for the UI toolkit's int state that a measured offset updates. */
public final class ScrollTarget extends MutableState<Integer> {
    public ScrollTarget(int value) {
        super(value);
    }

    public final void update(int value) {
        setValue(value);
    }
}
