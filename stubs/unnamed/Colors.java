package unnamed;

/**
 * Stand-in for the UI toolkit's colors: a color is a long with its ARGB bits in the high 32 bits;
 * UNSPECIFIED (16) has none. Also the program's card and slider colours.
 */
public final class Colors {
    public static final long UNSPECIFIED = 16L;
    public static final long TRANSPARENT = 0L;
    public static final long border = fromArgb(0xFF8E8CAAL);
    public static final Palette primaryPalette = new Palette(fromArgb(0xFFFFE9A8L), fromArgb(0xFF6E6A86L));
    public static final Palette secondaryPalette = new Palette(fromArgb(0xFFE0B040L), fromArgb(0xFF453C36L));

    public static long fromArgb(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static float alpha(long color) {
        return (toArgb(color) >>> 24) / 255f;
    }

    public static long withAlpha(long color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return fromArgb((toArgb(color) & 0xffffffL) | ((long) a << 24));
    }
}
