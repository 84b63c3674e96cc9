package unnamed;

/** Stand-in for the UI toolkit's alignment node: its alignment and whether it is unbounded. */
public final class AlignmentNode extends ModifierNode {
    public BiasAlignment alignment;
    public boolean t;
}
