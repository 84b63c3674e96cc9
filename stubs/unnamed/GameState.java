package unnamed;

/** Stand-in for the UI toolkit's marker objects. */
public class GameState {
}
