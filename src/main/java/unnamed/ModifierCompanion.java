package unnamed;

/**
 * The empty modifier: folding returns the initial value, all is true, and INSTANCE.then(m) returns
 * m itself, so it is the identity for chaining.
 */
public final class ModifierCompanion implements Modifier {
    public static final ModifierCompanion INSTANCE;

    static {
        ModifierCompanion modifier = new ModifierCompanion();
        INSTANCE = modifier;
    }

    @Override
    public final Object foldIn(SuspendFunction operation, Object obj) {
        return obj;
    }

    @Override
    public final boolean all(MenuNavigator function1) {
        return true;
    }

    @Override
    public final Modifier then(Modifier m) {
        return m;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
