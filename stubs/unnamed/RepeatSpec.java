package unnamed;

/** Stand-in for the UI toolkit's repeated animation: one tween played a number of times. */
public final class RepeatSpec {
    public final TweenSpec segment;
    public final int iterations;

    public RepeatSpec(TweenSpec segment, int iterations) {
        this.segment = segment;
        this.iterations = iterations;
    }

    public final long totalMillis() {
        return (long) this.segment.durationMillis * this.iterations;
    }

    // The eased fraction of the current iteration after playTime milliseconds; 1 once done.
    public final float fractionAt(long playTime) {
        if (playTime >= totalMillis()) {
            return 1f;
        }
        // Each iteration restarts; unlike the toolkit's repeatable, there is no reverse mode.
        long inIteration = playTime % this.segment.durationMillis;
        return this.segment.easing.map(inIteration / (float) this.segment.durationMillis);
    }
}
