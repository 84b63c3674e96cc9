package unnamed;

/** Stand-in for the UI toolkit's fling behavior: how far a fling carries the list. */
public final class FlingHandler {
    public final DecaySpec decay;

    public FlingHandler(DecaySpec decay) {
        this.decay = decay;
    }

    public final float flingDistance(float velocity) {
        return this.decay.calculator.distance(velocity);
    }
}
