package unnamed;

import android.view.WindowInsetsAnimation;

/** AndroidX insets-animation stand-in from API 30: the platform's animation. */
public final class v81 implements w81 {
    public final WindowInsetsAnimation animation;

    public v81(WindowInsetsAnimation animation) {
        this.animation = animation;
    }
}
