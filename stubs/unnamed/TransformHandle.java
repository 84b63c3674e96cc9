package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the UI toolkit's draw transform: moves and scales the canvas of a draw scope. Made
 * by kind instead, it holds a draw block (callback) as a cached drawing's result.
 */
public final class TransformHandle {
    public final DrawingContext context;
    public final byte kind;
    public final boolean flag;
    public Function1 callback;

    public TransformHandle(DrawingContext context) {
        this.context = context;
        this.kind = 0;
        this.flag = false;
    }

    public TransformHandle(byte kind, boolean flag) {
        this.context = null;
        this.kind = kind;
        this.flag = flag;
    }

    public final void translate(float dx, float dy) {
        this.context.canvas.translate(dx, dy);
    }

    // Scales about the pivot, an offset packed in a long.
    public final void scale(float sx, float sy, long pivot) {
        this.context.canvas.scale(sx, sy, Offsets.x(pivot), Offsets.y(pivot));
    }
}
