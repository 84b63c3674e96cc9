/*
 * A plain mutable int, starting at 0, that searchSolutions receives.
 */
package unnamed;

/** Counts the branches a solution search has tried. */
public final class SearchCounter {
    public int count;
}
