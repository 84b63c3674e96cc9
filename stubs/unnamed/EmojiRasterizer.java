package unnamed;

/** AndroidX emoji glyph stand-in: glyph a of the font data b. */
public final class EmojiRasterizer {
    public final int a;
    public final EmojiMetadataRepo fontData;

    public EmojiRasterizer(EmojiMetadataRepo fontData, int index) {
        this.a = index;
        this.fontData = fontData;
    }

    // a reader over this glyph's metadata table
    public final FlatBufferTable metadataTable() {
        return new FlatBufferTable(this.fontData.metadata, this.fontData.tables[this.a]);
    }
}
