package unnamed;

/** Kotlin-stdlib reference to a long (Ref.LongRef). */
public final class m61 {
    public long e;
}
