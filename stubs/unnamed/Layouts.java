package unnamed;

import java.util.List;

/** Stand-in for the UI toolkit's basic layouts: emitting a node, a leaf and a box. */
public final class Layouts {
    // A leaf takes the smallest size its constraints allow.
    public static final MeasurePolicy LEAF = (scope, measurables, constraints) ->
            scope.layout(PackedConstraints.minWidth(constraints), PackedConstraints.minHeight(constraints), EmptyMap.INSTANCE, context -> kotlin.Unit.INSTANCE);

    // A box stacks its children at its top left corner and wraps the largest.
    public static final MeasurePolicy BOX = (scope, measurables, constraints) -> {
        MeasuredLayout[] placeables = new MeasuredLayout[measurables.size()];
        int width = PackedConstraints.minWidth(constraints);
        int height = PackedConstraints.minHeight(constraints);
        long loose = ConstraintsFactory.create(0, PackedConstraints.maxWidth(constraints), 0, PackedConstraints.maxHeight(constraints));
        for (int i = 0; i < placeables.length; i++) {
            placeables[i] = measurables.get(i).measure(loose);
            width = Math.max(width, placeables[i].width);
            height = Math.max(height, placeables[i].height);
        }
        return scope.layout(width, height, EmptyMap.INSTANCE, context -> {
            for (MeasuredLayout placeable : placeables) {
                ((PlacementContext) context).place(placeable, 0, 0);
            }
            return kotlin.Unit.INSTANCE;
        });
    };

    // Emits a layout node with the policy and modifier; content composes its children.
    public static void emit(Composer composer, MeasurePolicy policy, Modifier modifier, Action content) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        // Only the measure policy and modifier are set here; the toolkit's layout also sets the
        // composition locals and the composite key hash, for which LayoutDefaults has setters.
        IntRanges.update(LayoutDefaults.SET_MEASURE_POLICY, composer, policy);
        IntRanges.update(LayoutDefaults.SET_MODIFIER, composer, modifier == null ? ModifierCompanion.INSTANCE : modifier);
        if (content != null) {
            content.invoke();
        }
        composer.end(true);
    }
}
