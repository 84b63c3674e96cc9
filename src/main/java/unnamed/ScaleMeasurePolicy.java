/*
 * Layout modifier that sizes its child so that width equals height times scale. Four helpers each
 * derive one candidate size from one bound of the constraints, packing width in the high 32 bits
 * and height in the low 32, and return 0 when there is none. measure tries them first strictly and
 * then loosely, fixes the child to the first hit and reports the child's measured size. The
 * intrinsic queries use the same ratio.
 */
package unnamed;

public final class ScaleMeasurePolicy extends ModifierNode implements LayoutModifierNode {
    /**
     * Width divided by height; multiplying a height gives a width, dividing a width gives a
     * height.
     */
    public float scale;
    /**
     * With scale 2, a width of 300 gives height 150; an unbounded width defers to the child.
     */
    @Override
    public final int maxIntrinsicHeight(PlaceableBase scope, LayoutMeasurable measurable, int width) {
        return width != Integer.MAX_VALUE ? Math.round(width / this.scale) : measurable.maxIntrinsicHeight(width);
    }

    public final long fitWidth(long constraints, boolean strict) {
        // Candidate from the largest allowed height: scale 1.5 and max height 200 give width 300.
        // An unbounded max height gives no candidate.
        int height = PackedConstraints.maxHeight(constraints);
        if (height == Integer.MAX_VALUE) {
            return 0L;
        }
        int width = Math.round(height * this.scale);
        // A width that rounds to 0 or below gives no candidate. In strict mode, so does a pair
        // that PackedConstraints.isSatisfiedBy rejects against the constraints.
        if (width <= 0 || (strict && !PackedConstraints.isSatisfiedBy(width, height, constraints))) {
            return 0L;
        }
        long high = width;
        return (high << 32) | (height & 4294967295L);
    }

    public final long fitHeight(long constraints, boolean strict) {
        int width = PackedConstraints.maxWidth(constraints);
        if (width == Integer.MAX_VALUE) {
            return 0L;
        }
        // Candidate from the largest allowed width; with scale 2 a max width of 300 gives height
        // 150.
        int height = Math.round(width / this.scale);
        if (height <= 0 || (strict && !PackedConstraints.isSatisfiedBy(width, height, constraints))) {
            return 0L;
        }
        long high = width;
        return (high << 32) | (height & 4294967295L);
    }

    public final long scaleWidth(long constraints, boolean strict) {
        // Candidate from the smallest allowed height; a height of 0 rounds to width 0 and is
        // rejected.
        int height = PackedConstraints.minHeight(constraints);
        int width = Math.round(height * this.scale);
        if (width <= 0 || (strict && !PackedConstraints.isSatisfiedBy(width, height, constraints))) {
            return 0L;
        }
        long high = width;
        return (high << 32) | (height & 4294967295L);
    }

    public final long scaleHeight(long constraints, boolean strict) {
        // Candidate from the smallest allowed width; width 0 gives height 0, which is rejected.
        int width = PackedConstraints.minWidth(constraints);
        int height = Math.round(width / this.scale);
        if (height <= 0 || (strict && !PackedConstraints.isSatisfiedBy(width, height, constraints))) {
            return 0L;
        }
        long high = width;
        return (high << 32) | (height & 4294967295L);
    }

    @Override
    public final int maxIntrinsicWidth(PlaceableBase scope, LayoutMeasurable measurable, int height) {
        // Given a height, the width is round(height * scale); an unbounded height defers to the
        // child.
        return height != Integer.MAX_VALUE ? Math.round(height * this.scale) : measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicWidth(PlaceableBase scope, LayoutMeasurable measurable, int height) {
        return height != Integer.MAX_VALUE ? Math.round(height * this.scale) : measurable.minIntrinsicWidth(height);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, LayoutMeasurable measurable, long constraints) {
        // Tries the candidate sizes in order, first within the constraints, then ignoring them
        long size = fitHeight(constraints, true);
        if (PackedSize.equalsValue(size, 0L)) {
            size = fitWidth(constraints, true);
            if (PackedSize.equalsValue(size, 0L)) {
                size = scaleHeight(constraints, true);
                if (PackedSize.equalsValue(size, 0L)) {
                    size = scaleWidth(constraints, true);
                    if (PackedSize.equalsValue(size, 0L)) {
                        size = fitHeight(constraints, false);
                        if (PackedSize.equalsValue(size, 0L)) {
                            size = fitWidth(constraints, false);
                            if (PackedSize.equalsValue(size, 0L)) {
                                size = scaleHeight(constraints, false);
                                if (PackedSize.equalsValue(size, 0L)) {
                                    size = scaleWidth(constraints, false);
                                    if (PackedSize.equalsValue(size, 0L)) {
                                        size = 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // With a candidate, the child is measured at exactly that width and height; with none, it
        // gets the incoming constraints unchanged.
        if (!PackedSize.equalsValue(size, 0)) {
            int width = (int) (size >> 32);
            int height = (int) (size & 4294967295L);
            boolean heightValid = true;
            boolean widthValid = width >= 0;
            if (height < 0) {
                heightValid = false;
            }
            if (!(widthValid & heightValid)) {
                Errors.throwIllegalArgument("width and height must be >= 0");
            }
            constraints = ConstraintsFactory.create(width, width, height, height);
        }
        // The layout reports the child's measured width and height, not the candidate directly.
        final MeasuredLayout placeable = measurable.measure(constraints);
        int placeableWidth = placeable.width;
        int placeableHeight = placeable.height;
        PlaceAtOriginBlock placement = new PlaceAtOriginBlock(placeable, (byte) 1);
        return measureScope.layout(placeableWidth, placeableHeight, EmptyMap.INSTANCE, placement);
    }

    @Override
    public final int minIntrinsicHeight(PlaceableBase scope, LayoutMeasurable measurable, int width) {
        return width != Integer.MAX_VALUE ? Math.round(width / this.scale) : measurable.minIntrinsicHeight(width);
    }
}
