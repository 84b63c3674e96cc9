package unnamed;

/** Stand-in for the UI toolkit's semantics properties. */
public final class SemanticsKeys {
    /**
     * Unlike the toolkit's keys, these carry no merge policy.
     */
    public static final PropertyKey TEXT = new PropertyKey("Text");
    public static final PropertyKey CONTENT_DESCRIPTION = new PropertyKey("ContentDescription");
    public static final PropertyKey STATE_DESCRIPTION = new PropertyKey("StateDescription");
    public static final PropertyKey ROLE = new PropertyKey("Role");
    public static final PropertyKey TOGGLE = new PropertyKey("ToggleableState");
    public static final PropertyKey DISABLED = new PropertyKey("Disabled");
}
