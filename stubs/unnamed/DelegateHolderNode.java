package unnamed;

/** Stand-in for the UI toolkit's delegating node: its delegates hang off delegate, by child. */
public abstract class DelegateHolderNode extends ModifierNode {
    public ModifierNode delegate;
}
