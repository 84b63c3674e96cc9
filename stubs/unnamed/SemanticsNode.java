package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's semantics modifier node: its block fills the node's semantics. */
public final class SemanticsNode extends ModifierNode implements SemanticsModifierNode {
    public final boolean mergeDescendants;
    public final boolean clearSemantics;
    public Function1 properties;

    public SemanticsNode(boolean mergeDescendants, boolean clearSemantics, Function1 properties) {
        this.mergeDescendants = mergeDescendants;
        this.clearSemantics = clearSemantics;
        this.properties = properties;
    }

    @Override
    public void applySemantics(SemanticsConfig config) {
        config.mergeDescendants |= this.mergeDescendants;
        config.clearSemantics |= this.clearSemantics;
        this.properties.invoke(config);
    }
}
