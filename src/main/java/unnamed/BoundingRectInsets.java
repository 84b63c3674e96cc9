/*
 * Insets wrapper that answers bounding-rect queries from the platform WindowInsets and turns
 * consumeDisplayCutout into a no-op. Both queries map the type through InsetsTypeMapper.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class BoundingRectInsets extends InsetsImpl35 {
    public BoundingRectInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public void consumeDisplayCutout() {
    }

    @Override
    public List<Rect> getBoundingRects(int type) {
        List<Rect> boundingRects;
        // type is mapped through InsetsTypeMapper.toPlatformType before the lookup, and the result is returned as given.
        boundingRects = this.platformInsets.getBoundingRects(InsetsTypeMapper.toPlatformType(type));
        return boundingRects;
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int type) {
        List<Rect> boundingRectsIgnoringVisibility;
        // Uses the same mapping as getBoundingRects and differs only in the platform call, so
        // rects are reported whether or not those insets are visible.
        boundingRectsIgnoringVisibility = this.platformInsets.getBoundingRectsIgnoringVisibility(InsetsTypeMapper.toPlatformType(type));
        return boundingRectsIgnoringVisibility;
    }
}
