/*
 * Defines how a shape produces its IntRanges outline for a size.
 */
package unnamed;

public interface Shape {
    IntRanges createOutline(long size, LayoutDirection layoutDirection, Density density);
}
