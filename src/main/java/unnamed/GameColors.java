/*
 * Holds four fixed ARGB colours, converted once through Colors.fromArgb into packed long values
 * for drawing.
 */
package unnamed;

/** The program's colours: text, treasure and marks, monsters, floor. */
public final class GameColors {
    public static final long TEXT_COLOR = Colors.fromArgb(0xFFF0E6D2L);
    public static final long TREASURE_COLOR = Colors.fromArgb(0xFFE0B040L);
    public static final long MONSTER_COLOR = Colors.fromArgb(0xFFC0443AL);
    public static final long FLOOR_COLOR = Colors.fromArgb(0xFF2A2430L);
}
