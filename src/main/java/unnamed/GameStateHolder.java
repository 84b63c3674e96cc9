/*
 * Holds the shared current game state, starting at GameState.DEFAULT.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class GameStateHolder {
    public static final AtomicReference currentState = new AtomicReference(GameState.DEFAULT);
}
