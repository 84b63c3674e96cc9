package unnamed;

/** Stand-in for the UI toolkit's int state; h() reads it. */
public final class IntState extends MutableState<Integer> {
    public IntState(int value) {
        super(value);
    }

    public int h() {
        return getValue();
    }
}
