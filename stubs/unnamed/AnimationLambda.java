/*
 * Only kind 1 is handled here; it copies start, end and spec onto the state, and every other kind
 * throws IllegalStateException.
 */
package unnamed;

/** Stand-in for the UI toolkit's side effect that updates an animated value's targets, by kind. */
public final class AnimationLambda implements Action {
    public final Float start;
    public final Event state;
    public final Float end;
    public final RepeatSpec spec;
    public final byte kind;

    public AnimationLambda(Float start, Event state, Float end, RepeatSpec spec, byte kind) {
        this.start = start;
        this.state = state;
        this.end = end;
        this.spec = spec;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                this.state.start = this.start;
                this.state.end = this.end;
                this.state.spec = this.spec;
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
