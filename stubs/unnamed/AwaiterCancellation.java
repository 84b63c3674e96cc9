package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/** Stand-in for the UI toolkit's cancellation of a frame awaiter: disposes its handle. */
public final class AwaiterCancellation implements Function1<Throwable, Unit> {
    public final DisposableHandle handle;
    public final byte kind;

    public AwaiterCancellation(DisposableHandle handle, byte kind) {
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        this.handle.dispose();
        return Unit.INSTANCE;
    }
}
