package unnamed;

/** Stand-in for the UI toolkit's text foreground of one solid colour. */
public final class SolidColorSpec implements ColorSpec {
    public final long color;

    public SolidColorSpec(long color) {
        this.color = color;
    }

    public long getColor() {
        return this.color;
    }

    public Object getBrush() {
        return null;
    }

    public float getAlpha() {
        return Colors.alpha(this.color);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SolidColorSpec && ((SolidColorSpec) other).color == this.color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.color);
    }

    @Override
    public String toString() {
        return "ColorStyle(value=" + Color.describe(this.color) + ')';
    }
}
