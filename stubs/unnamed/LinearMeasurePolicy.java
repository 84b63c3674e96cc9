package unnamed;

import java.util.List;

/**
 * Stand-in for the UI toolkit's row and column measure policies: children measured one after the
 * other along the main axis, spaced by the arrangement and aligned across it.
 */
public final class LinearMeasurePolicy implements MeasurePolicy {
    public final boolean vertical;
    public final SpacedArrangement arrangement;
    public final HorizontalAlignment crossAlignment;

    public LinearMeasurePolicy(boolean vertical, SpacedArrangement arrangement, HorizontalAlignment crossAlignment) {
        this.vertical = vertical;
        this.arrangement = arrangement;
        this.crossAlignment = crossAlignment;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List<LayoutMeasurable> measurables, long constraints) {
        int maxMain = this.vertical ? PackedConstraints.maxHeight(constraints) : PackedConstraints.maxWidth(constraints);
        int maxCross = this.vertical ? PackedConstraints.maxWidth(constraints) : PackedConstraints.maxHeight(constraints);
        MeasuredLayout[] placeables = new MeasuredLayout[measurables.size()];
        int[] sizes = new int[placeables.length];
        int used = 0;
        int cross = 0;
        for (int i = 0; i < placeables.length; i++) {
            // Weights are ignored and gaps are not taken from the space left, so each child gets
            // maxMain minus the sizes before it; the toolkit's rows and columns also subtract the
            // spacing and share the rest among weighted children.
            int left = maxMain == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.max(0, maxMain - used);
            placeables[i] = measurables.get(i).measure(this.vertical
                    ? ConstraintsFactory.create(0, maxCross, 0, left) : ConstraintsFactory.create(0, left, 0, maxCross));
            sizes[i] = this.vertical ? placeables[i].height : placeables[i].width;
            used += sizes[i];
            cross = Math.max(cross, this.vertical ? placeables[i].width : placeables[i].height);
        }
        int gaps = placeables.length > 1 ? scope.roundToPx(this.arrangement.space) * (placeables.length - 1) : 0;
        int width = PackedConstraints.constrainWidth(constraints, this.vertical ? cross : used + gaps);
        int height = PackedConstraints.constrainHeight(constraints, this.vertical ? used + gaps : cross);
        int[] positions = this.arrangement.arrange(scope, this.vertical ? height : width, sizes);
        return scope.layout(width, height, EmptyMap.INSTANCE, context -> {
            for (int i = 0; i < placeables.length; i++) {
                MeasuredLayout placeable = placeables[i];
                int across = this.vertical ? this.crossAlignment.align(placeable.width, width) : this.crossAlignment.align(placeable.height, height);
                ((PlacementContext) context).place(placeable, this.vertical ? across : positions[i], this.vertical ? positions[i] : across);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
