package unnamed;

/** Stand-in for the emoji font's metadata table: a flat buffer and where the table starts. */
public final class MetadataList {
    public Object buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;
}
