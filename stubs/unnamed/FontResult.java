package unnamed;

/** Stand-in for the UI toolkit's typeface result. */
public interface FontResult {
    boolean isCacheable();
}
