package unnamed;

/** A point of an icon drawing: x and y from 0 to 1, packed as floats. */
public final class PointHolder {
    public final long packed;

    public PointHolder(float x, float y) {
        this.packed = Offsets.pack(x, y);
    }
}
