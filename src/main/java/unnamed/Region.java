/*
 * Holds both arrays as given, not copied; their values are grid cell indices.
 */
package unnamed;

/** One 3x3 treasure room placement: its nine cells and the cells along its border. */
public final class Region {
    public final int[] cells;
    public final int[] border;

    public Region(int[] cells, int[] border) {
        this.cells = cells;
        this.border = border;
    }
}
