package unnamed;

/** Stand-in for the UI toolkit's cancel of a press interaction. */
public final class PressCancel {
    public final PressInteraction press;

    public PressCancel(PressInteraction press) {
        this.press = press;
    }
}
