package unnamed;

/** Stand-in for the UI toolkit's remember observer: told when its slot leaves the composition. */
public interface RememberObserver {
    /**
     * Lacks the toolkit's onRemembered and onAbandoned.
     */
    void onForgotten();
}
