/*
 * A base class that collects window insets per type and pushes them into a subclass. Construction
 * snapshots each type's bounding rects into two arrays indexed by InsetTypes.indexOf.
 * setInsetsForTypes records an insets value for each bit in a mask. applyInsets then combines
 * slots 0 and 1 into the system-window insets and passes the slots for types 16, 32 and 64 to
 * hooks that do nothing unless a subclass overrides them.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetsConsumer {
    public final Rect[][] boundingRects;
    public final Rect[][] altBoundingRects;
    public final WindowInsetsCompat source;
    public InsetValues[] typeInsets;

    public InsetsConsumer() {
        this(new WindowInsetsCompat());
    }

    public InsetsConsumer(WindowInsetsCompat insetsSnapshot) {
        // Ten slots, one per type bit from 1 to 512.
        this.boundingRects = new Rect[10][];
        this.altBoundingRects = new Rect[10][];
        this.source = insetsSnapshot;
        this.cacheRects(insetsSnapshot);
    }

    public abstract WindowInsetsCompat getInsetsHolder();

    public abstract void setStableInsets(InsetValues insets);

    public abstract void setSystemWindowInsets(InsetValues insets);

    public final void applyInsets() {
        InsetValues[] typeInsets = this.typeInsets;
        // Nothing is applied until setInsetsForTypes has created the array.
        if (typeInsets != null) {
            InsetValues left = typeInsets[0];
            InsetValues top = typeInsets[1];
            // An unset slot falls back to the snapshot's own insets for type 1 or 2, and the two
            // values are merged with InsetValues.max.
            InsetValues topOrDefault = top == null ? this.source.impl.getInsets(2) : top;
            this.setSystemWindowInsets(InsetValues.max(left == null ? this.source.impl.getInsets(1) : left, topOrDefault));

            InsetValues insets4 = this.typeInsets[InsetTypes.indexOf(16)];
            if (insets4 != null) {
                this.onTopInset(insets4);
            }

            insets4 = this.typeInsets[InsetTypes.indexOf(32)];
            if (insets4 != null) {
                this.onRightInset(insets4);
            }

            insets4 = this.typeInsets[InsetTypes.indexOf(64)];
            if (insets4 != null) {
                this.onBottomInset(insets4);
            }
        }

    }

    public void onRightInset(InsetValues insets) {
    }

    public void onTopInset(InsetValues insets) {
    }

    public void onBottomInset(InsetValues insets) {
    }

    public void cacheRects(WindowInsetsCompat insets) {
        // Walks each single-bit type 1, 2, 4 and so on up to 512, ten in all.
        for(int i = 1; i <= 512; i <<= 1) {
            List boundingRectsForType = insets.impl.getBoundingRects(i);
            int index = InsetTypes.indexOf(i);
            this.boundingRects[index] = (Rect[])boundingRectsForType.toArray(new Rect[boundingRectsForType.size()]);
            // Type 8 gets no ignoring-visibility rects, so its altBoundingRects slot stays null.
            if (i != 8) {
                List hiddenBoundingRects = insets.impl.getBoundingRectsIgnoringVisibility(i);
                this.altBoundingRects[index] = (Rect[])hiddenBoundingRects.toArray(new Rect[hiddenBoundingRects.size()]);
            }
        }

    }

    /**
     * One insets value can cover several types: a mask of 3 stores it in the slots for types 1 and
     * 2, overwriting anything already there.
     */
    public void setInsetsForTypes(int typeMask, InsetValues insets) {
        if (this.typeInsets == null) {
            this.typeInsets = new InsetValues[10];
        }

        for(int i = 1; i <= 512; i <<= 1) {
            if ((typeMask & i) != 0) {
                this.typeInsets[InsetTypes.indexOf(i)] = insets;
            }
        }

    }
}
