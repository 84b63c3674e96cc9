/*
 * Defines a modifier element whose instances all compare equal and share one constant hash. Its
 * update writes CENTER alignment and a true t into an AlignmentNode.
 */
package unnamed;

final class MatchParentSizeElement extends UpdateOnlyElement {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any two MatchParentSizeElement instances compare equal, because AlignmentConstants.CENTER is tested against itself; the constant
        // hashCode matches this.
        if ((o instanceof MatchParentSizeElement ? (MatchParentSizeElement) o : null) != null) {
            BiasAlignment alignment = AlignmentConstants.CENTER;
            if (alignment.equals(alignment)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is built only from fixed inputs, 0.0 and true, so every instance returns the
        // same value.
        int partial = HashCombiner.combineFloat(0.0F, Float.hashCode(0.0F) * 31, 31);
        return Boolean.hashCode(true) + partial;
    }

    @Override
    public final void f(ModifierNode node) {
        // The node must be an AlignmentNode, or the cast throws.
        AlignmentNode target = (AlignmentNode) node;
        // Writes the same fixed values to every node, whatever state the node had before.
        target.alignment = AlignmentConstants.CENTER;
        target.t = true;
    }

    public MatchParentSizeElement() {}
}
