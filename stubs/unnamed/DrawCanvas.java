package unnamed;

import android.graphics.Canvas;

/** Stand-in for the UI toolkit's canvas: the platform canvas that a draw scope draws on. */
public final class DrawCanvas {
    public final Canvas nativeCanvas;

    public DrawCanvas(Canvas nativeCanvas) {
        this.nativeCanvas = nativeCanvas;
    }
}
