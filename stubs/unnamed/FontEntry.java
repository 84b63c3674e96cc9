package unnamed;

import java.util.Objects;

/** Stand-in for the UI toolkit's resource font: its font resource, weight and style (1 italic). */
public final class FontEntry {
    public final int resId;
    public final FontWeightLevel weight;
    public final int style;

    public FontEntry(int resId, FontWeightLevel weight, int style) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontEntry && ((FontEntry) other).resId == this.resId
                && this.weight.equals(((FontEntry) other).weight) && ((FontEntry) other).style == this.style;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.resId, this.weight, this.style);
    }
}
