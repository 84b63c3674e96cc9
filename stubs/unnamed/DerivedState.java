package unnamed;

/** Stand-in for the UI toolkit's derived state: its value is computed by the block on each read. */
public final class DerivedState {
    public final Action calculation;

    public DerivedState(Action calculation) {
        this.calculation = calculation;
    }

    public Object getValue() {
        // Runs the block on every read; Compose's derivedStateOf caches the value until a state it
        // read changes.
        return this.calculation.invoke();
    }
}
