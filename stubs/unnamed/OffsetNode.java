package unnamed;

/** Stand-in for the UI toolkit's offset modifier node: an offset computed from the placement scope. */
public final class OffsetNode {
    public final MenuNavigator offset;
    public final boolean rtlAware;

    public OffsetNode(MenuNavigator offset, boolean rtlAware) {
        this.offset = offset;
        this.rtlAware = rtlAware;
    }
}
