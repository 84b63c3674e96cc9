package unnamed;

/** Stand-in for the composer's marker of an empty slot. */
public final class EmptyMarker extends GameState {
    @Override
    public String toString() {
        return "Empty";
    }
}
