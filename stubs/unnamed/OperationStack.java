package unnamed;

import java.util.ArrayList;

/** Stand-in for the composer's operation stack: each operation with its object arguments. */
public final class OperationStack {
    public final ArrayList<Operations> operations = new ArrayList<>();
    public final ArrayList<Object[]> arguments = new ArrayList<>();

    public final void push(Operations operation) {
        this.operations.add(operation);
        this.arguments.add(new Object[1]);
    }

    // Side effects run once the pass is over, in the order they were recorded.
    public final void runSideEffects() {
        ArrayList<Object[]> recorded = new ArrayList<>(this.arguments);
        ArrayList<Operations> kinds = new ArrayList<>(this.operations);
        this.operations.clear();
        this.arguments.clear();
        for (int i = 0; i < kinds.size(); i++) {
            if (kinds.get(i) == Operations.SIDE_EFFECT) {
                ((Action) recorded.get(i)[0]).invoke();
            }
        }
    }
}
