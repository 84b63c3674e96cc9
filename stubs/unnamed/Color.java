package unnamed;

/** Stand-in for the UI toolkit's color value, a packed long (see Colors). */
public final class Color {
    // the stability flag that the toolkit's inlined code reads
    public static final int INIT = 0;
    public final long value;

    public Color(long value) {
        this.value = value;
    }

    public static String describe(long color) {
        if (color == Colors.UNSPECIFIED) {
            return "Color.Unspecified";
        }
        // Always read as sRGB; the toolkit packs other colour spaces as half floats with a space
        // id.
        int argb = Colors.toArgb(color);
        return "Color(" + ((argb >> 16) & 255) / 255f + ", " + ((argb >> 8) & 255) / 255f + ", " + (argb & 255) / 255f + ", "
                + ((argb >>> 24) / 255f) + ", sRGB IEC61966-2.1)";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return describe(this.value);
    }
}
