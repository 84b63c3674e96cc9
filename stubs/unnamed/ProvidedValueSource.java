package unnamed;

/** Stand-in for the UI toolkit's source of a provided content's values. */
public final class ProvidedValueSource {
}
