package unnamed;

/** Stand-in for the UI toolkit's modifier element: makes its node, and copies itself onto a node later. */
public abstract class AbstractModifierElement {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
