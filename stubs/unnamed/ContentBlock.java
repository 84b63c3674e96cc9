package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for the UI toolkit's composable blocks of a host view, picked by kind. */
public final class ContentBlock implements Function2<Object, Object, Object> {
    public final CompositionHost host;
    public final ViewOwners owners;
    public final Function2 content;
    public final byte kind;

    public ContentBlock(CompositionHost host, ViewOwners owners, Function2 content, byte kind) {
        this.host = host;
        this.owners = owners;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only kind 7 is handled: it runs the content with no host or owner setup, and any other
        // kind throws.
        switch (this.kind) {
            case 7:
                return this.content.invoke(composer, changed);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
