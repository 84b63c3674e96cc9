package unnamed;

/** AndroidX versioned-parcel stand-in: a stream of tagged fields, with caches shared by its nested streams. */
public abstract class g71 {
    public final c8 tagTable;
    public final c8 positions;
    public final c8 variants;

    public g71(c8 tagTable, c8 positions, c8 variants) {
        this.tagTable = tagTable;
        this.positions = positions;
        this.variants = variants;
    }

    public abstract void beginTag(int tag);

    public abstract g71 nested();

    public abstract boolean seekTag(int tag);
}
