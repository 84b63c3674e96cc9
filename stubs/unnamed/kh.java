package unnamed;

/** Stand-in for the UI toolkit's composition that records reads: state to scopes (k), derived state to scopes (n). */
public final class kh implements eh {
    public final ve0 k = new ve0();
    public final ve0 n = new ve0();
}
