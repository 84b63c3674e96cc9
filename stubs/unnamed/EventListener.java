package unnamed;

/** Takes an event out of what it tracks. */
public interface EventListener {
    void onEvent(Event event);
}
