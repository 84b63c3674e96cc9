/*
 * Supplies a semantics block by kind; only kind 22 exists, which Directions.render passes, and any
 * other kind throws IllegalStateException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Semantics blocks of the game screen, by kind. */
public final class IndexedLambda implements Function1<Object, Object> {
    public final byte kind;

    public IndexedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object config) {
        switch (this.kind) {
            case 22:
                // The status column only merges its texts; it adds no property of its own.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
