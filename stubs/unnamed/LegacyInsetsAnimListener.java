package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Collections;

/**
 * AndroidX insets-animation stand-in before API 30: when the view's insets of the listener's typeMask change, runs
 * the listener's callbacks for one animation of the changed types, ending at once at the new insets.
 */
public final class LegacyInsetsAnimListener implements View.OnApplyWindowInsetsListener {
    public final InsetsListener listener;
    public WindowInsetsCompat last;

    public LegacyInsetsAnimListener(View view, InsetsListener listener) {
        this.listener = listener;
        WindowInsets current = view.getRootWindowInsets();
        this.last = current == null ? null : WindowInsetsCompat.toWindowInsetsCompat(current, view);
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WindowInsetsCompat now = WindowInsetsCompat.toWindowInsetsCompat(insets, view);
        int changed = 0;
        for (int type = 1; last != null && type <= 512; type <<= 1) {
            if ((listener.typeMask & type) != 0 && !last.impl.getInsets(type).equals(now.impl.getInsets(type))) changed |= type;
        }
        if (changed != 0) {
            InsetsAnimationCompat animation = new InsetsAnimationCompat(changed, LegacyInsetsAnimImpl.DEFAULT_INTERPOLATOR, 160);
            // Here all four run at once as prepare, end, progress, start; AndroidX runs prepare
            // and start, then progress as an animator runs, then end.
            listener.onPrepare(animation);
            listener.onEnd(animation, new InsetsAnimationBounds(InsetValues.NONE, InsetValues.max(last.impl.getInsets(changed), now.impl.getInsets(changed))));
            listener.onProgress(now, Collections.singletonList(animation));
            listener.onStart(animation);
        }
        last = now;
        return view.onApplyWindowInsets(insets);
    }
}
