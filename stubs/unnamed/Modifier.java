package unnamed;

/** Stand-in for the UI toolkit's modifier: a chain of elements, folded from the outside in. */
public interface Modifier {
    Object foldIn(SuspendFunction operation, Object initial);

    boolean all(MenuNavigator predicate);

    default Modifier then(Modifier other) {
        return other == ModifierCompanion.INSTANCE ? this : new CombinedModifier(this, other);
    }
}
