package unnamed;

/** AndroidX insets-compat stand-in: the slot of a single type bit (1 to 512) in per-type arrays. */
public final class InsetTypes {
    public static int indexOf(int type) {
        // Zero or several bits still give a slot here (32 for zero), while AndroidX's Type.indexOf
        // throws IllegalArgumentException.
        return Integer.numberOfTrailingZeros(type);
    }
}
