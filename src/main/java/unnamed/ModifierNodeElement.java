/*
 * Modifier element that builds semantics nodes from a configuration function. createConfig makes a
 * fresh config with descendant merging off and clearing on, then lets the function fill it in;
 * createNode builds a node with the same two flags. updateNode swaps the function into an existing
 * node. Equality compares the function by reference, so a new lambda instance counts as a
 * different element even when it behaves the same.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModifierNodeElement extends NodeElement implements ModifierNodeFactory {
    public final Function1 modifier;

    public ModifierNodeElement(Function1 lvar1) {
        this.modifier = lvar1;
    }

    @Override
    public final SemanticsConfig createConfig() {
        SemanticsConfig semantics = new SemanticsConfig();
        semantics.mergeDescendants = false;
        semantics.clearSemantics = true;
        modifier.invoke(semantics);
        return semantics;
    }

    @Override
    public final ModifierNode createNode() {
        return new SemanticsNode(false, true, modifier);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ModifierNodeElement)) return false;
        Function1 function1 = ((ModifierNodeElement) obj).modifier;
        Function1 function12 = this.modifier;
        return function12 == function1;
    }

    @Override
    public final void updateNode(ModifierNode aVar) {
        ((SemanticsNode) aVar).properties = this.modifier;
    }

    @Override
    public final int hashCode() {
        return this.modifier.hashCode();
    }
}
