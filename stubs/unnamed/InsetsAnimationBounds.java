package unnamed;

/** AndroidX insets-animation stand-in: the insets an animation moves between, fully hidden (lower) and fully shown (upper). */
public final class InsetsAnimationBounds {
    public final InsetValues lower;
    public final InsetValues upper;

    public InsetsAnimationBounds(InsetValues lower, InsetValues upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
