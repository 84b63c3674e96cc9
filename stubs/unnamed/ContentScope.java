package unnamed;

/** Stand-in for the UI toolkit's column scope, handed to a column's content. */
public final class ContentScope {
    public static final ContentScope INSTANCE = new ContentScope();
}
