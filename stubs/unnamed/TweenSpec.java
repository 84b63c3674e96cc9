package unnamed;

/** Stand-in for the UI toolkit's tween: a duration in milliseconds and an easing. */
public final class TweenSpec {
    public final int durationMillis;
    public final ValueMapper easing;

    public TweenSpec(int durationMillis, ValueMapper easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
    }
}
