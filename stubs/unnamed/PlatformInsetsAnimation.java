package unnamed;

import android.view.WindowInsetsAnimation;

/** AndroidX insets-animation stand-in from API 30: the platform's animation. */
public final class PlatformInsetsAnimation implements InsetsAnimImpl {
    public final WindowInsetsAnimation animation;

    public PlatformInsetsAnimation(WindowInsetsAnimation animation) {
        this.animation = animation;
    }
}
