package unnamed;

/**
 * Stand-in for the UI toolkit's mutable state object: it holds one value and changes it; a change
 * has the compositions compose again.
 */
public class MutableState<T> implements ObservableValue<T> {
    private T value;

    public MutableState(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    /**
     * Every composition is invalidated on a change, not only the scopes that read this state as in
     * the toolkit.
     */
    public void setValue(T value) {
        if (!Util.areEqual(this.value, value)) {
            this.value = value;
            Composition.invalidateAll();
        }
    }
}
