package unnamed;

/**
 * Stand-in for the UI toolkit's animated value of a transition: it goes from start to end as
 * its spec plays, and holds the current value as state.
 */
public final class Event {
    public final Dispatcher transition;
    public Float start;
    public Float end;
    public RepeatSpec spec;
    public final MutableState value;

    public Event(Dispatcher transition, Float start, Float end, RepeatSpec spec) {
        this.transition = transition;
        this.start = start;
        this.end = end;
        this.spec = spec;
        this.value = StateFactory.createState(start);
    }

    public final Object getValue() {
        return this.value.getValue();
    }

    public final boolean isFinished(long playTime) {
        return playTime >= this.spec.totalMillis();
    }

    public final void update(long playTime) {
        float fraction = this.spec.fractionAt(playTime);
        this.value.setValue(Float.valueOf(this.start + (this.end - this.start) * fraction));
    }
}
