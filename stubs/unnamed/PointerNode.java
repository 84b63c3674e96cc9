package unnamed;

/** Stand-in for the UI toolkit's pointer input node: it is handed the touches on its layout node. */
public interface PointerNode {
    // x and y are in the node's coordinates; true when the node used the touch
    boolean onTouch(int action, float x, float y, long pointerId);
}
