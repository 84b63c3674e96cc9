package unnamed;

/** Stand-in for the UI toolkit's generic sans-serif font family. */
public final class SansFamily extends FontFamily {
}
