package unnamed;

/** Stand-in for the UI toolkit's lazy grid item span: its width. */
public final class Weight {
    public final float width;

    public Weight(float width) {
        this.width = width;
    }
}
