package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollTask implements Action {
    public final PlaceableBase target;
    public final long offsetX;
    public final long offsetY;
    public final LayerBlockOwner dispatcher;

    public ScrollTask(PlaceableBase target, long offsetX, long offsetY, LayerBlockOwner dispatcher) {
        this.target = target;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        PlaceableBase target = this.target;
        target.placementContext.e = false;
        target.placementContext.offsetX = offsetX;
        target.placementContext.offsetY = offsetY;
        // Clears e and sets both offsets on the placement context before gameState runs on it; a null gameState
        // only stores the fields.
        Function1 gameState = dispatcher.layerBlock.e();
        if (gameState != null) {
            gameState.invoke(target.placementContext);
        }
        return Unit.INSTANCE;
    }
}
