package unnamed;

/** Stand-in for the UI toolkit's pointer event passes, dispatched in this order for each event. */
public enum PointerPass {
    Initial, Main, Final
}
