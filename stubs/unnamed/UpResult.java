package unnamed;

/** Stand-in for the UI toolkit's gesture outcome: every pointer went up, with the first change. */
public final class UpResult {
    public final PointerInputChange change;

    public UpResult(PointerInputChange change) {
        this.change = change;
    }
}
