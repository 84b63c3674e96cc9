package unnamed;

/** Stand-in for the UI toolkit's disposable effect that adds an animated value to its transition. */
public final class EffectLambda implements MenuNavigator {
    public final Dispatcher transition;
    public final Event state;
    public final byte kind;

    public EffectLambda(Dispatcher transition, Event state, byte kind) {
        this.transition = transition;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (this.kind) {
            case 9:
                this.transition.events.add(this.state);
                this.transition.run(0, null);
                return (DisposableResult) () -> this.transition.events.remove(this.state);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
