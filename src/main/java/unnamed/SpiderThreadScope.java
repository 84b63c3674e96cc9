/*
 * Kinds 19 and 21 lead to the same call: SpiderThread with the stored flags ORed with 1. The kind
 * is checked only here, so any other kind throws IllegalStateException when invoked, not when
 * constructed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes SpiderComponents.SpiderThread; kind 21 is the restart of the inspection branch, 19 of the animated one. */
public final class SpiderThreadScope implements Function2<Object, Object, Object> {
    public final int changed;
    public final byte kind;

    public SpiderThreadScope(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 19:
            case 21:
                SpiderComponents.SpiderThread(this.changed | 1, (Composer) composer);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
