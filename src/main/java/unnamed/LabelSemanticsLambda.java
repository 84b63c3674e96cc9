/*
 * Supplies a semantics block by kind: kind 1 writes the stored label onto the SemanticsConfig
 * passed in, and other kinds throw IllegalStateException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Semantics blocks with a label, by kind: 1 gives the node the label as its description. */
public final class LabelSemanticsLambda implements Function1<Object, Object> {
    public final String label;
    public final byte kind;

    public LabelSemanticsLambda(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object config) {
        switch (this.kind) {
            case 1:
                // The config argument must be a SemanticsConfig, or the cast throws.
                SemanticsProps.setLabel((SemanticsConfig) config, this.label);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
