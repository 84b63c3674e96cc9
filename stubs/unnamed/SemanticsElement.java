package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's semantics modifier element: properties added by a block. */
public final class SemanticsElement extends NodeElement {
    public final boolean mergeDescendants;
    public final Function1 properties;

    public SemanticsElement(boolean mergeDescendants, Function1 properties) {
        this.mergeDescendants = mergeDescendants;
        this.properties = properties;
    }

    @Override
    public ModifierNode createNode() {
        return new SemanticsNode(this.mergeDescendants, false, this.properties);
    }

    /**
     * Only the block is replaced; the node keeps its first mergeDescendants, while the toolkit's
     * element updates both.
     */
    @Override
    public void updateNode(ModifierNode node) {
        ((SemanticsNode) node).properties = this.properties;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SemanticsElement && ((SemanticsElement) other).mergeDescendants == this.mergeDescendants
                && ((SemanticsElement) other).properties == this.properties;
    }

    @Override
    public int hashCode() {
        return this.properties.hashCode() * 31 + Boolean.hashCode(this.mergeDescendants);
    }
}
