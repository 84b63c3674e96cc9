package unnamed;

/**
 * Stand-in for the UI toolkit's stroke style: width, miter limit, cap (0 butt, 1 round, 2
 * square) and join (0 miter, 1 round, 2 bevel). Mask bits 1 to 3 leave miter, cap and join at
 * their defaults (4, butt, miter).
 */
public final class StrokeStyle {
    /**
     * No path effect is kept here, unlike Compose's Stroke, which also holds one.
     */
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public StrokeStyle(float width, float miter, int cap, int join, int mask) {
        this.width = width;
        this.miter = (mask & 2) != 0 ? 4f : miter;
        this.cap = (mask & 4) != 0 ? 0 : cap;
        this.join = (mask & 8) != 0 ? 0 : join;
    }
}
