package unnamed;

/** Stand-in for the UI toolkit's lazy item types; f gives every item the same (none). */
public final class LazyItemTypes {
    public static final MenuNavigator f = index -> null;
}
