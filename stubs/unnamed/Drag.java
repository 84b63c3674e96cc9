package unnamed;

/** Stand-in for the UI toolkit's draggable state: its orientation. */
public final class Drag {
    public final DragAxis orientation;

    public Drag(DragAxis orientation) {
        this.orientation = orientation;
    }
}
