package unnamed;

/** Stand-in for the composer's recompose scope: the token of its last pass, what it read then (with tokens), the derived states it read. */
public final class gp0 {
    public int e;
    public oe0 f;
    public ve0 g;
}
