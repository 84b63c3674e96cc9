/*
 * Builds one shared TextSelectionColors from a fixed ARGB value and that color at 40% alpha.
 */
package unnamed;

public abstract class ColorHolder {
    public static final TextSelectionColors DEFAULT_COLOR;

    static {
        long color = Colors.fromArgb(4282550004L);
        float alpha = 0.4f;
        DEFAULT_COLOR = new TextSelectionColors(color, Colors.withAlpha(color, alpha));
    }
}
