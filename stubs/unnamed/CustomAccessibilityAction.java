package unnamed;

/** Stand-in for the UI toolkit's custom accessibility action: a label and the action it runs. */
public final class CustomAccessibilityAction {
    public final String label;
    public final Action action;

    public CustomAccessibilityAction(String label, Action action) {
        this.label = label;
        this.action = action;
    }
}
