package unnamed;

import kotlin.Unit;

public final class DrawAction implements MenuNavigator {
    public final tj drawer;
    public final long offset;
    public final long size;
    public final f10 brush;

    /**
     * Takes a cz0 but stores it as tj, so cz0 must be assignable to tj.
     */
    public DrawAction(cz0 drawer, long offset, long size, f10 brush) {
        this.drawer = drawer;
        this.offset = offset;
        this.size = size;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object obj) {
        o30 scope = (o30) obj;
        // scope.a() runs before drawing. 0.0f and 104 are passed as fixed values.
        scope.a();
        no.J(scope, this.drawer, this.offset, this.size, 0.0f, this.brush, 104);
        return Unit.INSTANCE;
    }
}
