package unnamed;

/** Stand-in for the UI toolkit's graphics layer modifier node: its layer block. */
public final class LayerNode {
    public final MenuNavigator layerBlock;

    public LayerNode(MenuNavigator layerBlock) {
        this.layerBlock = layerBlock;
    }
}
