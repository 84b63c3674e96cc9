package unnamed;

/** Stand-in for the UI toolkit's semantics modifier node: its block fills the node's semantics. */
public final class SemanticsNode extends LayoutNode2 implements SemanticsModifierNode {
    public final boolean mergeDescendants;
    public final boolean clearSemantics;
    public MenuNavigator properties;

    public SemanticsNode(boolean mergeDescendants, boolean clearSemantics, MenuNavigator properties) {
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
