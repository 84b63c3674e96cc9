/*
 * A value key pairing a density with packed layout constraints. Two keys are equal when both the
 * density and the constraints match.
 */
package unnamed;

public final class BoxWithConstraintsKey {
    public final Density density;
    public final long constraints;

    public BoxWithConstraintsKey(DensityImpl density, long l) {
        this.density = density;
        this.constraints = l;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BoxWithConstraintsKey)) {
            return false;
        }
        BoxWithConstraintsKey boxWithConstraintsKey = (BoxWithConstraintsKey)object;
        return Util.areEqual(this.density, boxWithConstraintsKey.density) && ConstraintsCodec.areEqual(this.constraints, boxWithConstraintsKey.constraints);
    }

    @Override
    public final int hashCode() {
        // The hash is the long hash of the constraints plus 31 times the density hash, built from
        // the same two fields that equals compares, so equal keys hash alike.
        return Long.hashCode((long)this.constraints) + this.density.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + ConstraintsCodec.describe((long)this.constraints) + ')';
    }
}
