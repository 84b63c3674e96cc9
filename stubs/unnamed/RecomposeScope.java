package unnamed;

/** Stand-in for the composer's recompose scope: the token of its last pass, what it read then (with tokens), the derived states it read. */
public final class RecomposeScope {
    public int currentToken;
    public MutableObjectIntMap trackedInstances;
    public MutableScatterMap trackedDependencies;
}
