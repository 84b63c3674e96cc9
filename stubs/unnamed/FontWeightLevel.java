package unnamed;

/** Stand-in for the UI toolkit's font weight, 1 to 1000. */
public final class FontWeightLevel {
    public static final FontWeightLevel NORMAL = new FontWeightLevel(400);
    public static final FontWeightLevel MEDIUM = new FontWeightLevel(500);
    public static final FontWeightLevel BOLD = new FontWeightLevel(700);
    public final int value;

    public FontWeightLevel(int value) {
        // Any int is accepted here, while Compose's FontWeight throws IllegalArgumentException
        // outside 1 to 1000.
        this.value = value;
    }

    public final int compareWeight(FontWeightLevel other) {
        return Integer.compare(this.value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontWeightLevel && ((FontWeightLevel) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + this.value + ")";
    }
}
