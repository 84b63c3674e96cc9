package unnamed;

import java.util.List;

/** Stand-in for the UI toolkit's lazy grid line: its first item index and the items' spans. */
public final class RowSpan {
    public final int firstIndex;
    public final List items;

    public RowSpan(int firstIndex, List items) {
        this.firstIndex = firstIndex;
        this.items = items;
    }
}
