package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the activity's back-press callback: while active it is registered, and a back
 * press runs the newest active callback's action (see dispatchBack).
 */
public final class ToggleController {
    public static final ArrayList<ToggleController> ACTIVE = new ArrayList<>();

    public final Action onBack;

    public ToggleController(Action onBack) {
        this.onBack = onBack;
    }

    /**
     * Re-activating moves this callback to newest here, unlike the AndroidX dispatcher, where
     * enabling a callback keeps its place in the order it was added.
     */
    public final void setActive(boolean active) {
        ACTIVE.remove(this);
        if (active) {
            ACTIVE.add(this);
        }
    }

    // true when an active callback took the back press
    public static boolean dispatchBack() {
        if (ACTIVE.isEmpty()) {
            return false;
        }
        ACTIVE.get(ACTIVE.size() - 1).onBack.invoke();
        return true;
    }
}
