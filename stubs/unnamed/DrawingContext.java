package unnamed;

import android.graphics.Canvas;

/** Stand-in for the UI toolkit's draw context: the canvas, the size drawn in and the transform. */
public final class DrawingContext {
    public Canvas canvas;
    public long size;
    public final TransformHandle transform = new TransformHandle(this);

    public DrawingContext(Canvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }

    public final Canvas getCanvas() {
        return this.canvas;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setSize(long size) {
        this.size = size;
    }
}
