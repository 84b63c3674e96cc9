package unnamed;

/** Stand-in for the UI toolkit's mutable state object: it holds one value and changes it. */
public class MistakeState {
    public Object value;

    public MistakeState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
