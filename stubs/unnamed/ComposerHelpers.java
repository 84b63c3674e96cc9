package unnamed;

/** Stand-in for the UI toolkit's composer helpers (a base class too). */
public class ComposerHelpers {
    // The change flags a restart passes on; every pass composes everything, so they are kept.
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
