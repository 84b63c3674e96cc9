package unnamed;

import android.view.WindowInsets;

/** AndroidX insets-builder stand-in (API 29+): an InsetsConsumer that builds platform insets from a source's. */
public final class InsetsBuilder extends InsetsConsumer {
    public final WindowInsets.Builder platform;

    public InsetsBuilder() {
        this(new WindowInsetsCompat());
    }

    public InsetsBuilder(WindowInsetsCompat source) {
        super(source);
        this.platform = source.impl.platformInsets == null ? new WindowInsets.Builder() : new WindowInsets.Builder(source.impl.platformInsets);
    }

    @Override
    public WindowInsetsCompat getInsetsHolder() {
        applyInsets();
        return WindowInsetsCompat.toWindowInsetsCompat(platform.build(), null);
    }

    @Override
    public void setStableInsets(InsetValues insets) {
        platform.setStableInsets(insets.toPlatform());
    }

    @Override
    public void setSystemWindowInsets(InsetValues insets) {
        platform.setSystemWindowInsets(insets.toPlatform());
    }

    @Override
    public void onTopInset(InsetValues insets) {
        platform.setSystemGestureInsets(insets.toPlatform());
    }

    @Override
    public void onRightInset(InsetValues insets) {
        platform.setMandatorySystemGestureInsets(insets.toPlatform());
    }

    @Override
    public void onBottomInset(InsetValues insets) {
        platform.setTappableElementInsets(insets.toPlatform());
    }
}
