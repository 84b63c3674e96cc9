package unnamed;

/** Stand-in for the UI toolkit's local of the enclosing pinnable item. */
public final class PinnableLocals {
    public static final LocalKey LOCAL_PINNABLE = new LocalKey(null);
}
