package unnamed;

/** Told of each new frame of a transition's animated value. */
public interface EventListener {
    void onEvent(Event event);
}
