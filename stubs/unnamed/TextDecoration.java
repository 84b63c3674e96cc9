package unnamed;

/** Stand-in for the UI toolkit's text decoration: mask bits 1 underline, 2 line-through. */
public final class TextDecoration {
    public final int mask;

    public TextDecoration(int mask) {
        this.mask = mask;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextDecoration && ((TextDecoration) other).mask == this.mask;
    }

    @Override
    public int hashCode() {
        return this.mask;
    }

    @Override
    public String toString() {
        if (this.mask == 0) {
            return "TextDecoration.None";
        }
        String names = ((this.mask & 1) != 0 ? "Underline" : "") + ((this.mask & 3) == 3 ? ", " : "") + ((this.mask & 2) != 0 ? "LineThrough" : "");
        return (this.mask & 3) == 3 ? "TextDecoration[" + names + "]" : "TextDecoration." + names;
    }
}
