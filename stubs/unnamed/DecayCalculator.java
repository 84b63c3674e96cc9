package unnamed;

/**
 * Stand-in for the UI toolkit's fling decay: a velocity (pixels per second) slows down at a
 * friction scaled by the density, so flinging covers velocity^2 / (2 * friction) pixels.
 */
public final class DecayCalculator {
    public final float friction;

    public DecayCalculator(Density density) {
        this.friction = 2000f * density.getDensity();
    }

    public final float distance(float velocity) {
        return Math.signum(velocity) * velocity * velocity / (2f * this.friction);
    }
}
