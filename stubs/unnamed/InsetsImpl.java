package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.WindowInsets;

import java.util.Collections;
import java.util.List;

/** AndroidX window-insets compat stand-in: the base implementation, over the platform's insets when there are any. */
public class InsetsImpl {
    public final WindowInsetsCompat host;
    public final WindowInsets platformInsets;

    public InsetsImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    /** The insets of the types in typeMask (compat bits); below API 30 only status bars (1) and navigation bars (2). */
    public InsetValues getInsets(int typeMask) {
        WindowInsets p = platformInsets;
        if (p == null) return InsetValues.NONE;
        if (Build.VERSION.SDK_INT >= 30) return InsetValues.of(p.getInsets(InsetsTypeMapper.toPlatformType(typeMask)));
        InsetValues insets = InsetValues.NONE;
        // Below API 30 every bit but 1 and 2 adds nothing here, so IME or cutout alone gives NONE,
        // while AndroidX's compat also reads those types.
        if ((typeMask & 1) != 0) insets = InsetValues.of(0, p.getSystemWindowInsetTop(), 0, 0);
        if ((typeMask & 2) != 0) insets = InsetValues.max(insets, InsetValues.of(p.getSystemWindowInsetLeft(), 0, p.getSystemWindowInsetRight(), p.getSystemWindowInsetBottom()));
        return insets;
    }

    /** Bounding rectangles are known from API 35 (BoundingRectInsets); none before. */
    public List<Rect> getBoundingRects(int type) {
        return Collections.emptyList();
    }

    public List<Rect> getBoundingRectsIgnoringVisibility(int type) {
        return Collections.emptyList();
    }
}
