package unnamed;

/** Stand-in for the UI toolkit's pointer change: one pointer's position (packed floats) and pressed state, now and before. */
public final class PointerInputChange {
    public final long id;
    public final long position;
    public final boolean pressed;
    public final boolean previousPressed;
    public boolean isConsumed;

    public PointerInputChange(long id, long position, boolean pressed, boolean previousPressed) {
        this.id = id;
        this.position = position;
        this.pressed = pressed;
        this.previousPressed = previousPressed;
    }

    public void consume() {
        this.isConsumed = true;
    }
}
