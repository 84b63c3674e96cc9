package unnamed;

/** Stand-in for the UI toolkit's layout orientation. */
public enum LayoutOrientation {
    Horizontal,
    Vertical
}
