package unnamed;

/** AndroidX emoji service stand-in: the one instance that glyph spans draw for. */
public final class EmojiCompat {
    public static final EmojiCompat INSTANCE = new EmojiCompat();

    public static EmojiCompat get() {
        // This stub never throws; AndroidX's EmojiCompat.get() throws IllegalStateException before
        // EmojiCompat has been initialised.
        return INSTANCE;
    }
}
