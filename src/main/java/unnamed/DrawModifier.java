/*
 * Serves as one Function1 for two unrelated callbacks chosen by kind, and reverse switches on the
 * extra step in each. With kind 0 and reverse set, it stores the state description "completed" on
 * the semantics receiver. Otherwise it draws a small rectangle filled green and outlined blue,
 * plus a diagonal cross when reverse is set. Every drawing size is a fraction of the width held in
 * the upper 32 bits of the packed size.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawModifier implements Function1<Object, Object> {
    public final byte kind;
    public final boolean reverse;

    public DrawModifier(byte kind, boolean reverse) {
        this.kind = kind;
        this.reverse = reverse;
    }

    /**
     * Kind 0 works on a semantics receiver; every other kind draws on a draw scope.
     */
    @Override
    public final Object invoke(Object state) {
        Object start;
        switch (this.kind) {
            case 0:
            {
                SemanticsConfig receiver = (SemanticsConfig) state;
                if (this.reverse) {
                    PropertyRef[] properties = SemanticsProps.PROPERTIES;
                    PropertyKey key = SemanticsKeys.STATE_DESCRIPTION;
                    PropertyRef property = SemanticsProps.PROPERTIES[0];
                    receiver.set(key, "completed");
                }
                start = Unit.INSTANCE;
                break;
            }
            default:
            {
                DrawingScope drawScope = (DrawingScope) state;
                // The upper 32 bits of the packed size are reinterpreted as a float width, so a
                // width of 100 gives a thickness of 15.
                float thickness = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.15F;
                // Both halves carry the same float bits, so the rectangle is thickness by
                // thickness, which is 15 by 15 for a width of 100; the blue stroke below is 10
                // wide for that same width.
                long squareSize = (long) Float.floatToRawIntBits(thickness) << 32 | Float.floatToRawIntBits(thickness) & 0xffffffffL;
                DrawingScope.drawRectDefault(drawScope, SpiderComponents.greenColor, 0L, squareSize, null, 246);
                DrawingScope.drawRectDefault(drawScope, SpiderComponents.blueColor, 0L, squareSize,
                        new StrokeStyle(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.1F, 0.0F, 0, 0, 30), 230);

                if (this.reverse) {
                    // Two diagonal lines forming a cross.
                    float near = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.27F;
                    // For a width of 100, near is 27 and far is 73, so one line runs from (27, 27)
                    // to (73, 73) and the other from (73, 27) to (27, 73), each 15 wide.
                    float far = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - near;
                    long lineColor = GameColors.TREASURE_COLOR;
                    DrawingScope.drawLineDefault(drawScope, lineColor,
                            (long) Float.floatToRawIntBits(near) << 32 | Float.floatToRawIntBits(near) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(far) << 32 | Float.floatToRawIntBits(far) & 0xffffffffL,
                            Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.15F, 480);
                    DrawingScope.drawLineDefault(drawScope, lineColor,
                            (long) Float.floatToRawIntBits(far) << 32 | Float.floatToRawIntBits(near) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(near) << 32 | Float.floatToRawIntBits(far) & 0xffffffffL,
                            Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.15F, 480);
                }

                start = Unit.INSTANCE;
                break;
            }
        }
        return start;
    }
}
