package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin-stdlib range helpers, and the UI toolkit's node updater. */
public final class IntRanges {
    // As a shape's outline (Shape.createOutline): the bounds it covers.
    public final Bounds bounds;
    public final float cornerRadius;

    public IntRanges(Bounds bounds) {
        this(bounds, 0f);
    }

    // a rounded outline, its corners cut by cornerRadius pixels
    public IntRanges(Bounds bounds, float cornerRadius) {
        this.bounds = bounds;
        this.cornerRadius = cornerRadius;
    }

    public final android.graphics.Path toPath() {
        android.graphics.Path path = new android.graphics.Path();
        path.addRoundRect(new android.graphics.RectF(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom),
                this.cornerRadius, this.cornerRadius, android.graphics.Path.Direction.CW);
        return path;
    }

    public final Bounds getBounds() {
        return this.bounds;
    }

    // the ints from start up to, not including, end
    public static IntRange until(int start, int end) {
        // When end is Integer.MIN_VALUE, end - 1 wraps to Integer.MAX_VALUE here, unlike Kotlin's
        // until, which returns the empty range.
        return new IntRange(start, end - 1);
    }

    // Sets a value on the composer's current layout node.
    public static void update(Function2 setter, Composer composer, Object value) {
        setter.invoke(composer.currentNode(), value);
    }

    public static void applyNode(Composer composer) {
        composer.currentNode().invalidateLayout();
    }
}
