package unnamed;

import java.nio.ByteBuffer;

/**
 * AndroidX emoji font data stand-in: the typeface, the glyphs' chars (two per glyph) and each
 * glyph's metadata table in a little-endian flatbuffer.
 */
public final class EmojiMetadataRepo {
    public final Object f;
    public final Object h;
    public final ByteBuffer metadata;
    public final int[] tables;

    public EmojiMetadataRepo(char[] chars, Object typeface, ByteBuffer metadata, int[] tables) {
        this.f = chars;
        this.h = typeface;
        this.metadata = metadata;
        this.tables = tables;
    }
}
