package unnamed;

/** AndroidX versioned-parcel stand-in: a stream of tagged fields, with caches shared by its nested streams. */
public abstract class VersionedParcel {
    public final ParcelCacheMap tagTable;
    public final ParcelCacheMap positions;
    public final ParcelCacheMap variants;

    public VersionedParcel(ParcelCacheMap tagTable, ParcelCacheMap positions, ParcelCacheMap variants) {
        this.tagTable = tagTable;
        this.positions = positions;
        this.variants = variants;
    }

    public abstract void beginTag(int tag);

    public abstract VersionedParcel nested();

    public abstract boolean seekTag(int tag);
}
