package unnamed;

/** Stand-in for the UI toolkit's modifier element: it creates and updates its modifier node. */
public abstract class NodeElement implements Modifier {
    public abstract LayoutNode2 createNode();

    public abstract void updateNode(LayoutNode2 node);

    @Override
    public final Object foldIn(SuspendFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean all(MenuNavigator predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
