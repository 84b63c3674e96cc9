package unnamed;

/** Kotlin-stdlib reference to an object (Ref.ObjectRef). */
public final class zp0 {
    public Object e;
}
