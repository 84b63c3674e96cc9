package unnamed;

/** Stand-in for the UI toolkit's font weight, from 1 to 1000. */
public final class Fonts {
    public static final Fonts normal = new Fonts(400);
    public static final Fonts bold = new Fonts(700);

    public final int weight;

    public Fonts(int weight) {
        this.weight = weight;
    }
}
