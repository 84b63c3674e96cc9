package unnamed;

/** Stand-in for the lazy list's content padding, in pixels (none by default). */
public final class ContentPadding {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
