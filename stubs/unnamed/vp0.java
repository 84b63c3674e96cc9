package unnamed;

/** Kotlin-stdlib reference to a boolean (Ref.BooleanRef). */
public final class vp0 {
    public boolean e;
}
