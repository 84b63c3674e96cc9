package unnamed;

/** Stand-in for the UI toolkit's tail of a modifier chain. */
public final class TailNode extends ModifierNode {
}
