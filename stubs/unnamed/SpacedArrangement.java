package unnamed;

/**
 * Stand-in for the UI toolkit's spaced arrangement: children spaced by a gap in dp, the group
 * placed in the space by the alignment (a ValueMapper of kind 1 or 2, or at the start when null).
 */
public final class SpacedArrangement {
    public final float space;
    public final boolean rtlMirror;
    public final ValueMapper alignment;

    public SpacedArrangement(float space, boolean rtlMirror, ValueMapper alignment) {
        this.space = space;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }

    // The position of each size along totalSize.
    public final int[] arrange(Density density, int totalSize, int[] sizes) {
        // rtlMirror is never read and arrange takes no layout direction, so positions are never
        // mirrored for right-to-left, unlike Compose, which mirrors them when rtlMirror is set.
        int gap = density.roundToPx(this.space);
        int used = 0;
        for (int i = 0; i < sizes.length; i++) {
            used += sizes[i] + (i > 0 ? gap : 0);
        }
        int position = this.alignment == null ? 0 : this.alignment.align(used, totalSize);
        int[] positions = new int[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            positions[i] = position;
            position += sizes[i] + gap;
        }
        return positions;
    }
}
