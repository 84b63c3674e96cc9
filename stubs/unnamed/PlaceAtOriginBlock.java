package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's placement blocks, by kind: 1 places the placeable at 0, 0. */
public final class PlaceAtOriginBlock implements Function1<Object, Object> {
    public final MeasuredLayout placeable;
    public final byte kind;

    public PlaceAtOriginBlock(MeasuredLayout placeable, byte kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (this.kind) {
            case 1:
                ((PlacementContext) scope).place(this.placeable, 0, 0);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
