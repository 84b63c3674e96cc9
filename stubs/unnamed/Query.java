package unnamed;

import java.util.Objects;

/** Stand-in for the UI toolkit's typeface request: family, weight, style (1 italic) and synthesis. */
public final class Query {
    public final FontFamily family;
    public final FontWeightLevel weight;
    public final int style;
    public final FontSynthesis synthesis;

    public Query(FontFamily family, FontWeightLevel weight, int style, FontSynthesis synthesis) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Query)) {
            return false;
        }
        Query query = (Query) other;
        return Objects.equals(this.family, query.family) && this.weight.equals(query.weight) && this.style == query.style
                && Objects.equals(this.synthesis, query.synthesis);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.family, this.weight, this.style, this.synthesis);
    }
}
