package unnamed;

/** Stand-in for the UI toolkit's entry of a provided content. */
public final class ProvidedContentEntry {
}
