package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawAction implements Function1<Object, Object> {
    public final SpriteImage drawer;
    public final long offset;
    public final long size;
    public final BlendModeColorFilter brush;

    /**
     * Draws the content, then the image over it.
     */
    public DrawAction(SpriteImage drawer, long offset, long size, BlendModeColorFilter brush) {
        this.drawer = drawer;
        this.offset = offset;
        this.size = size;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope scope = (DrawingScope) obj;
        // scope.drawContent() runs before drawing. 0.0f and 104 are passed as fixed values.
        scope.drawContent();
        DrawingScope.drawImage(scope, this.drawer, this.offset, this.size, 0.0f, this.brush, 104);
        return Unit.INSTANCE;
    }
}
