/*
 * Paints decorations for one drawing pass when invoked with a DrawingScope: a border-coloured dot
 * inset from each corner of the drawing area, a smaller dot one pixel up and left of each, and,
 * when showFiveDot is set, a short horizontal line near the bottom. The constructor fixes the
 * inset and both flags, so an instance draws the same way on every call.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class GridLinesDrawer implements Function1<Object, Object> {

    public final float borderWidth;
    public final boolean zoomedIn;
    public final boolean showFiveDot;

    public GridLinesDrawer(float borderWidth, boolean zoomedIn, boolean showFiveDot) {
        this.borderWidth = borderWidth;
        this.zoomedIn = zoomedIn;
        this.showFiveDot = showFiveDot;
    }

    @Override
    public final Object invoke(Object canvasScope) {
        final Float[] xs = new Float[2];
        final DrawingScope scope = (DrawingScope) canvasScope;
        // The inset is borderWidth converted to pixels and the outer radius is a third of it; an
        // inset of 9 px gives 3 px dots centred 9 px in from each edge.
        final float inset = scope.toPx(this.borderWidth);
        final float radius = inset / 3.0F;
        xs[0] = inset;
        // The width is the float in the high 32 bits of the packed size; the height, read below,
        // is in the low 32 bits.
        xs[1] = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - inset;
        // a dot near each corner; offsets are packed as x in the high and y in the low 32 bits
        for (Number xValue : (List<Number>) ListUtils.listOf(xs)) {
            final float x = xValue.floatValue();
            for (Number yValue : (List<Number>) ListUtils.listOf(new Float[]{inset,
                    Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)) - inset})) {
                final float y = yValue.floatValue();
                DrawingScope.drawCircleDefault(scope, Colors.border, radius,
                        (long) Float.floatToRawIntBits(x) << 32
                        | Float.floatToRawIntBits(y) & 0xFFFFFFFFL, null, 120);
                // Inner dots use a fixed ARGB colour when zoomed in and Palette.dotColor
                // otherwise, at half the outer radius.
                final long color = (this.zoomedIn ? Colors.fromArgb(4290360520L) : Palette.dotColor);
                final float innerY = y - 1.0F;
                DrawingScope.drawCircleDefault(scope, color, radius / 2.0F,
                        (long) Float.floatToRawIntBits(x - 1.0F) << 32
                        | Float.floatToRawIntBits(innerY) & 0xFFFFFFFFL, null, 120);
            }
        }
        if (this.showFiveDot) {
            // The line sits 6.5 units, in pixels, above the bottom and spans 30% to 70% of the
            // width, so on a 200 px area it runs from x = 60 to x = 140.
            final float lineY = Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL))
                    - scope.toPx(6.5F);
            DrawingScope.drawLineDefault(scope, Palette.lineColor,
                    (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32)) * 0.3F) << 32
                    | Float.floatToRawIntBits(lineY) & 0xFFFFFFFFL,
                    (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32)) * 0.7F) << 32
                    | Float.floatToRawIntBits(lineY) & 0xFFFFFFFFL,
                    scope.toPx(2.0F), 480);
        }
        return Unit.INSTANCE;
    }

}
