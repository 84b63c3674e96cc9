package unnamed;

/** Stand-in for the UI toolkit's recomposer states. */
public enum Mode {
    Idle,
    ShutDown
}
