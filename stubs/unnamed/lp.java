package unnamed;

/** AndroidX emoji service stand-in: the one instance that glyph spans draw for. */
public final class lp {
    public static final lp INSTANCE = new lp();

    public static lp a() {
        return INSTANCE;
    }
}
