package unnamed;

/** Stand-in for the UI toolkit's configuration of a provided content. */
public final class ProvidedContentConfig {
}
