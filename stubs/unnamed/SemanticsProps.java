package unnamed;

/** Stand-in for the UI toolkit's semantics property helpers. */
public final class SemanticsProps {
    public static final PropertyRef[] PROPERTIES = new PropertyRef[32];

    static {
        for (int i = 0; i < PROPERTIES.length; i++) {
            PROPERTIES[i] = new PropertyRef("property" + i);
        }
    }

    // the node's content description
    public static void setLabel(SemanticsConfig config, String label) {
        // Stores the bare string; the toolkit's contentDescription setter stores it wrapped in a
        // one-item list.
        config.set(SemanticsKeys.CONTENT_DESCRIPTION, label);
    }
}
