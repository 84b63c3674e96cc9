/*
 * The fields are set once. Because x, y and size are fractions, one placement fits every box that
 * ScreenLayout.fitSize returns.
 */
package unnamed;

/** Where a decoration sits in the gate: its key in Decor.ICONS, its centre and size as fractions of the fitted box. */
public final class Placement {
    public final Object key;
    public final float x;
    public final float y;
    public final float size;

    public Placement(Object key, float x, float y, float size) {
        this.key = key;
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
