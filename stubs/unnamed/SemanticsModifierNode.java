package unnamed;

/** Stand-in for the UI toolkit's semantics node kind: adds properties to its layout node. */
public interface SemanticsModifierNode {
    void applySemantics(SemanticsConfig config);
}
