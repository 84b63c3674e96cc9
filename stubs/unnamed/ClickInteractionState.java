package unnamed;

/** Stand-in for the UI toolkit's interaction state of a clickable box. */
public final class ClickInteractionState {
}
