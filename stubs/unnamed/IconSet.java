package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import java.util.List;

/** Stand-in for the UI toolkit's font family of resource fonts: the entry nearest the weight asked for. */
public final class IconSet extends FontFamilyRef {
    public final List<IconEntry> entries;

    public IconSet(List<IconEntry> entries) {
        this.entries = entries;
    }

    @Override
    public Typeface typeface(Context context, Fonts weight) {
        int wanted = weight != null ? weight.weight : Fonts.normal.weight;
        IconEntry best = this.entries.get(0);
        for (IconEntry entry : this.entries) {
            if (Math.abs(entry.weight.weight - wanted) < Math.abs(best.weight.weight - wanted)) {
                best = entry;
            }
        }
        return context.getResources().getFont(best.resId);
    }
}
