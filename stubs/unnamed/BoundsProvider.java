package unnamed;

/** Stand-in for the UI toolkit's provider of a child's bounds (a Bounds, or null when it has none). */
public interface BoundsProvider {
    Object getBounds();
}
