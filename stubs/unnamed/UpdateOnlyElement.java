package unnamed;

/** Stand-in for the UI toolkit's element that only updates nodes it is given. */
public abstract class UpdateOnlyElement {
    public abstract void f(ModifierNode node);
}
