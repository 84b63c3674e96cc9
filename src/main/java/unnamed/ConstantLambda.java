/*
 * Runs one of two fixed blocks chosen by kind; any other kind throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Blocks that capture nothing, by kind: 23 draws the spacer's dot, 24 is an empty semantics block. */
public final class ConstantLambda implements Function1<Object, Object> {
    public final byte kind;

    public ConstantLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 23: {
                DrawingScope scope = (DrawingScope) argument;
                float size = Offsets.x(scope.getSize());
                // The dot's radius is a sixth of the width, and the dot sits in the centre: a 60
                // by 20 area gets radius 10 at (30, 10).
                DrawingScope.drawCircleDefault(scope, Colors.border, size / 6f, Offsets.pack(size / 2f, Offsets.y(scope.getSize()) / 2f), null, 120);
                return Unit.INSTANCE;
            }
            case 24:
                // The text's semantics are cleared; the card reads its subtitle instead.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
