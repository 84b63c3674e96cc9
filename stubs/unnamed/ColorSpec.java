package unnamed;

/** Stand-in for the UI toolkit's text foreground: a colour, a brush and an alpha. */
public interface ColorSpec {
    long getColor();

    Object getBrush();

    float getAlpha();
}
