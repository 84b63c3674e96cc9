package unnamed;

/** Stand-in for the UI toolkit's modifier element: makes its node, and copies itself onto a node later. */
public abstract class AbstractModifierElement {
    public abstract LayoutNode2 create();

    public abstract void update(LayoutNode2 node);
}
