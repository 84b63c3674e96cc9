package unnamed;

/** Stand-in for the UI toolkit's text shadow: a colour, an offset (packed floats) and a blur radius. */
public final class Shadow {
    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Shadow && ((Shadow) other).color == this.color && ((Shadow) other).offset == this.offset
                && ((Shadow) other).blurRadius == this.blurRadius;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(this.color) * 31 + Long.hashCode(this.offset)) * 31 + Float.hashCode(this.blurRadius);
    }

    @Override
    public String toString() {
        return "Shadow(color=" + Color.describe(this.color) + ", offset=" + OffsetFormat.format(this.offset) + ", blurRadius=" + this.blurRadius + ')';
    }
}
