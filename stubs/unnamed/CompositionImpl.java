package unnamed;

/** Stand-in for the UI toolkit's composition that records reads: state to scopes (observations), derived state to scopes. */
public final class CompositionImpl implements ControlledComposition {
    public final MutableScatterMap observations = new MutableScatterMap();
    public final MutableScatterMap derivedStateScopes = new MutableScatterMap();
}
