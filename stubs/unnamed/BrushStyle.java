package unnamed;

/** Stand-in for the UI toolkit's annotation marker that span styles carry in styled text. */
public interface BrushStyle {
}
