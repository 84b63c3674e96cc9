package unnamed;

import kotlin.Unit;

public final class ScrollTask implements Action {
    public final a90 target;
    public final long offsetX;
    public final long offsetY;
    public final rm0 dispatcher;

    public ScrollTask(a90 target, long offsetX, long offsetY, rm0 dispatcher) {
        this.target = target;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        a90 target = this.target;
        target.D0().e = false;
        target.D0().f = offsetX;
        target.D0().g = offsetY;
        // Clears e and sets both offsets on D0() before gameState runs on it; a null gameState
        // only stores the fields.
        wu gameState = dispatcher.e.e();
        if (gameState != null) {
            gameState.g(target.D0());
        }
        return Unit.INSTANCE;
    }
}
