package unnamed;

/** Stand-in for the UI toolkit's layout node checks. */
public final class NodeChecks {
    // The stand-in has no lookahead scopes, so no node roots one.
    public static boolean isLookaheadRoot(LayoutNode node) {
        return node.layout.lookaheadFlag;
    }
}
