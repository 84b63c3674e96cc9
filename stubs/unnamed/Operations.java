package unnamed;

/** Stand-in for the composer's operation kinds. */
public enum Operations {
    SIDE_EFFECT
}
