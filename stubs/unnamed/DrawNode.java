package unnamed;

/** Stand-in for the UI toolkit's draw modifier node: draws, and calls a() to draw the content. */
public interface DrawNode {
    void draw(DrawingScope scope);
}
