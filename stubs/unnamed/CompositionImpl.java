package unnamed;

/** Stand-in for the UI toolkit's composition that records reads: state to scopes (k), derived state to scopes (n). */
public final class CompositionImpl implements ControlledComposition {
    public final MutableScatterMap k = new MutableScatterMap();
    public final MutableScatterMap n = new MutableScatterMap();
}
