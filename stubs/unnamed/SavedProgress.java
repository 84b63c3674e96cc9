package unnamed;

import java.util.Map;

/**
 * Stand-in for the outside source of another saved progress (the preferences of another copy of
 * the game): it offers none unless a run gives it one.
 */
public final class SavedProgress {
    public static Map offered;
}
