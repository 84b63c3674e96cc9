package unnamed;

/** Stand-in for the UI toolkit's default font family. */
public final class FontGeneric extends FontFamily {
}
