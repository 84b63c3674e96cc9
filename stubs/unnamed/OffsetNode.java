package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's offset modifier node: an offset computed from the placement scope. */
public final class OffsetNode {
    public final Function1 offset;
    public final boolean rtlAware;

    public OffsetNode(Function1 offset, boolean rtlAware) {
        this.offset = offset;
        this.rtlAware = rtlAware;
    }
}
