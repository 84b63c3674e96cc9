package unnamed;

/** Stand-in for the UI toolkit's release of a press interaction. */
public final class PressRelease {
    public final PressInteraction press;

    public PressRelease(PressInteraction press) {
        this.press = press;
    }
}
