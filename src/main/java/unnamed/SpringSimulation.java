/*
 * Advances a critically damped spring toward anchor in closed form, using damping as the decay
 * rate, for any elapsed time in milliseconds.
 */
package unnamed;

public final class SpringSimulation {
    public float anchor;
    public double damping;

    /** Returns the new position in the high and the new velocity in the low 32 bits, both as float bits. */
    public final long step(float position, float velocity, long timeMillis) {
        float displacement = position - this.anchor;
        double seconds = timeMillis / 1000.0d;
        double damping = this.damping;
        double initialDisplacement = displacement;
        // With anchor 0, damping 1, position 1, velocity 0 and 1000 ms, coefficient is 1 and
        // scaled displacement 2, so the new position is e^-1·2 ≈ 0.736 and the new velocity e^-1 −
        // 0.736 ≈ −0.368.
        double coefficient = damping * initialDisplacement + velocity;
        double exponent = -damping * seconds;
        double scaledDisplacement = seconds * coefficient + initialDisplacement;
        double newDisplacement = Math.exp(exponent) * scaledDisplacement;
        double dampedTerm = Math.exp(exponent) * scaledDisplacement * -this.damping;
        double newVelocity = Math.exp(exponent) * coefficient + dampedTerm;
        long positionBits = Float.floatToRawIntBits((float) (newDisplacement + this.anchor));
        return Float.floatToRawIntBits((float) newVelocity) & 4294967295L | positionBits << 32;
    }
}
