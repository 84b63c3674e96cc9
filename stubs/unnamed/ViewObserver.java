package unnamed;

/** Stand-in for the UI toolkit's observer registered on a view (ViewObservers). */
public interface ViewObserver {
}
