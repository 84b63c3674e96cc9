package unnamed;

/** Stand-in for the UI toolkit's press interaction: a press at a position (two floats packed in a long). */
public final class PressInteraction {
    public final long pressPosition;

    public PressInteraction(long pressPosition) {
        this.pressPosition = pressPosition;
    }
}
