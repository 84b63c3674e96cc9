package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the UI toolkit's graphics layer modifier node: its layer block. */
public final class LayerNode {
    public final Function1 layerBlock;

    public LayerNode(Function1 layerBlock) {
        this.layerBlock = layerBlock;
    }
}
