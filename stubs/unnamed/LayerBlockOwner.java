package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's layer owner: it holds its current layer block. */
public final class LayerBlockOwner {
    public final Block layerBlock = new Block();

    /** The layer block, null when there is none. */
    public static final class Block {
        public Function1 block;

        public final Function1 e() {
            return this.block;
        }
    }
}
