package unnamed;

import java.util.List;

/** Stand-in for the UI toolkit's map of the composition locals provided where a node is. */
public final class CompositionLocalMap {
    public final List<ProvidedValue> provided;

    public CompositionLocalMap(List<ProvidedValue> provided) {
        this.provided = provided;
    }
}
