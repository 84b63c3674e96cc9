package unnamed;

/** AndroidX emoji glyph stand-in: glyph a of the font data b. */
public final class EmojiRasterizer {
    public final int a;
    public final EmojiMetadataRepo b;

    public EmojiRasterizer(EmojiMetadataRepo fontData, int index) {
        this.a = index;
        this.b = fontData;
    }

    // a reader over this glyph's metadata table
    public final FlatBufferTable b() {
        return new FlatBufferTable(this.b.metadata, this.b.tables[this.a]);
    }
}
