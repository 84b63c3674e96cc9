package unnamed;

/** Stand-in for the UI toolkit's semantics actions. */
public final class SemanticsActionKeys {
    public static final PropertyKey ON_CLICK = new PropertyKey("OnClick");
    public static final PropertyKey SET_PROGRESS = new PropertyKey("SetProgress");
    public static final PropertyKey CUSTOM_ACTIONS = new PropertyKey("CustomActions");
}
