package unnamed;

/** Stand-in for the UI toolkit's shape factories. */
public final class Shapes {
    public static final Shape RECTANGLE = new RoundedShape(0f);

    public static Shape rounded(float radius) {
        return new RoundedShape(radius);
    }
}
