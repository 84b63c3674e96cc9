/*
 * Two fixed palettes, each turning four ARGB values into packed colours once, when the enum loads.
 */
package unnamed;

import java.util.List;

/** The looks of a card: its gradient from top to bottom, its border and its text and icon colour. */
public enum CardPalette {
    WOOD(0xFF8A5A34L, 0xFF5C3A20L, 0xFF2E1C0EL, 0xFFFFE9A8L),
    IRON(0xFF6E6A86L, 0xFF3A3846L, 0xFF24170CL, 0xFFF0E6D2L);

    public final List<Color> gradientColors;
    public final long borderColor;
    public final long contentColor;

    CardPalette(long top, long bottom, long border, long content) {
        // The gradient holds the top colour and then the bottom one, wrapped as Color values in
        // that order.
        this.gradientColors = ListUtils.listOf(new Color[]{new Color(Colors.fromArgb(top)), new Color(Colors.fromArgb(bottom))});
        this.borderColor = Colors.fromArgb(border);
        this.contentColor = Colors.fromArgb(content);
    }
}
