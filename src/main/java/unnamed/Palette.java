/*
 * An immutable pair of packed colour longs for one slider, plus two shared packed colours built
 * from ARGB constants.
 */
package unnamed;

/** The colours of a slider (its filled part and its track), and the card corner dots and line. */
public final class Palette {
    public static final long dotColor = Colors.fromArgb(0xFF24170CL);
    public static final long lineColor = Colors.fromArgb(0xFFFFE9A8L);

    public final long activeColor;
    public final long trackColor;

    public Palette(long activeColor, long trackColor) {
        this.activeColor = activeColor;
        this.trackColor = trackColor;
    }
}
