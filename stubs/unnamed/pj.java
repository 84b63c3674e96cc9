package unnamed;

/** Stand-in for the UI toolkit's custom accessibility action: a label and the action it runs. */
public final class pj {
    public final String label;
    public final Action action;

    public pj(String label, Action action) {
        this.label = label;
        this.action = action;
    }
}
