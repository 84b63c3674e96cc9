package unnamed;

/** Stand-in for the UI toolkit's drag orientation. */
public enum DragAxis {
    Vertical,
    Horizontal
}
