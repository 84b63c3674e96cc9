package unnamed;

/** Stand-in for the UI toolkit's unspecified text foreground: no colour, no brush. */
public enum ColorSpecs implements ColorSpec {
    UNSPECIFIED;

    public long getColor() {
        return Colors.UNSPECIFIED;
    }

    public Object getBrush() {
        return null;
    }

    public float getAlpha() {
        return Float.NaN;
    }
}
