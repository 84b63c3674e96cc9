package unnamed;

/** Stand-in for the UI toolkit's state holder that a change updates. */
public final class Holder extends MutableState<Object> {
    public Holder(Object value) {
        super(value);
    }

    public final void update(Object value) {
        setValue(value);
    }
}
