/*
 * Immutable holder for an uptime timestamp, a packed position, a scale factor, a packed pan offset
 * and a historical time.
 */
package unnamed;

public final class HistoricalChange {

    public final long uptimeMillis;
    public final long position;
    public final float scaleFactor;
    public final long panOffset;
    public final long historicalTime;

    /**
     * Values are stored exactly as given; none is checked.
     */
    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long historicalTime) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.historicalTime = historicalTime;
    }

    @Override
    public final String toString() {
        // Both packed offsets are printed through OffsetFormat, and historicalTime is not part of
        // the string.
        String position = OffsetFormat.format(this.position);
        String panOffset = OffsetFormat.format(this.panOffset);
        return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + position + ", scaleFactor="
                + this.scaleFactor + ", panOffset=" + panOffset + ")";
    }

}
