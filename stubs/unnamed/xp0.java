package unnamed;

/** Kotlin-stdlib reference to an int (Ref.IntRef). */
public final class xp0 {
    public int e;
}
