package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** Stand-in for the UI toolkit's path, over an android.graphics.Path. */
public final class PathBuilder {
    public final Path internalPath = new Path();
    // the box of the last arc, kept for reuse
    public RectF bounds;

    public final void moveTo(float x, float y) {
        this.internalPath.moveTo(x, y);
    }

    public final void lineTo(float x, float y) {
        this.internalPath.lineTo(x, y);
    }

    public final void close() {
        this.internalPath.close();
    }
}
