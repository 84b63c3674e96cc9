package unnamed;

/** Stand-in for the UI toolkit's layer owner: e holds its current layer block. */
public final class LayerBlockOwner {
    public final Block e = new Block();

    /** The layer block, null when there is none. */
    public static final class Block {
        public MenuNavigator block;

        public final MenuNavigator e() {
            return this.block;
        }
    }
}
