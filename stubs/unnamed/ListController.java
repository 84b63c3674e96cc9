package unnamed;

/** Stand-in for the UI toolkit's lazy list state: how far the list is scrolled, in pixels. */
public final class ListController {
    public static final ControllerSaver SAVER = new ControllerSaver();

    public final MistakeState scrollOffset;

    public ListController(int scrollOffset) {
        this.scrollOffset = StateFactory.createState(Integer.valueOf(scrollOffset));
    }

    public final int getScrollOffset() {
        return ((Integer) this.scrollOffset.getValue()).intValue();
    }
}
