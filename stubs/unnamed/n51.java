package unnamed;

/** AndroidX emoji glyph stand-in: glyph a of the font data b. */
public final class n51 {
    public final int a;
    public final rc0 b;

    public n51(rc0 fontData, int index) {
        this.a = index;
        this.b = fontData;
    }

    // a reader over this glyph's metadata table
    public final ub0 b() {
        return new ub0(this.b.metadata, this.b.tables[this.a]);
    }
}
