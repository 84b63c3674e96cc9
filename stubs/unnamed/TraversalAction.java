package unnamed;

/** Stand-in for the UI toolkit's answer of a subtree visitor. */
public enum TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
