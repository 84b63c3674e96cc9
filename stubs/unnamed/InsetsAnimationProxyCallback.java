package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * AndroidX insets-animation stand-in from API 30: hands the platform's callbacks to an InsetsListener, for the
 * animations of its typeMask. By their shapes, the platform's onStart(animation, bounds) goes to the listener's
 * onEnd(animation, bounds) and the platform's onEnd(animation) to its onStart(animation).
 */
public final class InsetsAnimationProxyCallback extends WindowInsetsAnimation.Callback {
    public final InsetsListener listener;
    public final HashMap<WindowInsetsAnimation, InsetsAnimationCompat> running = new HashMap<>();

    public InsetsAnimationProxyCallback(InsetsListener listener) {
        // The dispatch mode is always continue-on-subtree, while AndroidX's proxy callback takes
        // the mode of the callback it wraps.
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.listener = listener;
    }

    @Override
    public void onPrepare(WindowInsetsAnimation animation) {
        // Animations outside the listener's typeMask are never wrapped and never reach it, and
        // onProgress skips the listener when none is tracked. AndroidX's proxy callback forwards
        // every animation.
        if ((animation.getTypeMask() & InsetsTypeMapper.toPlatformType(listener.typeMask)) == 0) return;
        InsetsAnimationCompat compat = new InsetsAnimationCompat(animation.getTypeMask(), animation.getInterpolator(), animation.getDurationMillis());
        compat.impl = new PlatformInsetsAnimation(animation);
        running.put(animation, compat);
        listener.onPrepare(compat);
    }

    @Override
    public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimationCompat compat = running.get(animation);
        if (compat == null) return bounds;
        InsetsAnimationBounds result = listener.onEnd(compat, new InsetsAnimationBounds(InsetValues.of(bounds.getLowerBound()), InsetValues.of(bounds.getUpperBound())));
        return new WindowInsetsAnimation.Bounds(result.lower.toPlatform(), result.upper.toPlatform());
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> animations) {
        List<InsetsAnimationCompat> compat = new ArrayList<>();
        for (WindowInsetsAnimation animation : animations) {
            if (running.containsKey(animation)) compat.add(running.get(animation));
        }
        if (compat.isEmpty()) return insets;
        return listener.onProgress(WindowInsetsCompat.toWindowInsetsCompat(insets, null), compat).impl.platformInsets;
    }

    @Override
    public void onEnd(WindowInsetsAnimation animation) {
        InsetsAnimationCompat compat = running.remove(animation);
        if (compat != null) listener.onStart(compat);
    }
}
