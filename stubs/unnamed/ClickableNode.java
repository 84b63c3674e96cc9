package unnamed;

/** Stand-in for the UI toolkit's clickable modifier node: its interaction source and the presses it emitted. */
public class ClickableNode {
    public final InteractionSource interactionSource;
    public PressInteraction primaryPress;
    public PressInteraction secondaryPress;

    public ClickableNode(InteractionSource interactionSource) {
        this.interactionSource = interactionSource;
    }
}
