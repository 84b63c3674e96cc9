package unnamed;

import java.util.List;

/** Stand-in for the UI toolkit's pointer event: the changes of all pointers, type 1 press, 2 release, 3 move, 0 other. */
public final class PointerEvent {
    public final List<PointerInputChange> changes;
    public final int type;

    public PointerEvent(List<PointerInputChange> changes, int type) {
        this.changes = changes;
        this.type = type;
    }
}
