package unnamed;

/** Stand-in for the UI toolkit's composition local, as the key of an AttributeMap; keys compare by identity. */
public class CompositionLocal {
}
