package unnamed;

/** The program's colours: text, treasure and marks, monsters, floor. */
public final class GameColors {
    public static final long b = Colors.fromArgb(0xFFF0E6D2L);
    public static final long d = Colors.fromArgb(0xFFE0B040L);
    public static final long e = Colors.fromArgb(0xFFC0443AL);
    public static final long g = Colors.fromArgb(0xFF2A2430L);
}
