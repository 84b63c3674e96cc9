package unnamed;

/** Stand-in for the UI toolkit's scroll state of a list: how far it is scrolled, in pixels (a). */
public final class ListController {
    public static final ControllerSaver SAVER = new ControllerSaver();

    public final IntState a;

    public ListController(int scrollOffset) {
        this.a = new IntState(scrollOffset);
    }

    public final int getScrollOffset() {
        return this.a.h();
    }
}
