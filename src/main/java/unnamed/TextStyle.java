/*
 * Six shared instances each hold the line lists built by lines(). invoke hands those lists and the
 * colour to SpiderComponents.drawSparkline, together with a callback that does nothing.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The card icons, by kind: each is drawn as lines through points (x and y from 0 to 1 of the
 * icon's width) in the colour given: undo, redo, reset, check, menu and play.
 */
public final class TextStyle implements Function2<Object, Object, Object> {
    public static final TextStyle title = new TextStyle(lines(new float[]{0.35f, 0.2f, 0.2f, 0.35f, 0.35f, 0.5f}, new float[]{0.2f, 0.35f, 0.65f, 0.35f, 0.8f, 0.5f, 0.8f, 0.8f}));
    public static final TextStyle label = new TextStyle(lines(new float[]{0.65f, 0.2f, 0.8f, 0.35f, 0.65f, 0.5f}, new float[]{0.8f, 0.35f, 0.35f, 0.35f, 0.2f, 0.5f, 0.2f, 0.8f}));
    /**
     * Two diagonals of the square between 0.25 and 0.75, crossing at its centre.
     */
    public static final TextStyle caption = new TextStyle(lines(new float[]{0.25f, 0.25f, 0.75f, 0.75f}, new float[]{0.75f, 0.25f, 0.25f, 0.75f}));
    public static final TextStyle subtitle = new TextStyle(lines(new float[]{0.2f, 0.55f, 0.42f, 0.77f, 0.8f, 0.3f}));
    /**
     * Three horizontal strokes, at heights 0.3, 0.5 and 0.7.
     */
    public static final TextStyle body = new TextStyle(lines(new float[]{0.2f, 0.3f, 0.8f, 0.3f}, new float[]{0.2f, 0.5f, 0.8f, 0.5f}, new float[]{0.2f, 0.7f, 0.8f, 0.7f}));
    /**
     * One path whose last point repeats its first, closing a triangle that points right.
     */
    public static final TextStyle headline = new TextStyle(lines(new float[]{0.3f, 0.2f, 0.3f, 0.8f, 0.8f, 0.5f, 0.3f, 0.2f}));

    public final List[] lines;

    public TextStyle(List[] lines) {
        this.lines = lines;
    }

    /**
     * Each array is one polyline read as x, y pairs; halving the length drops an odd trailing
     * value. For example, {0.25, 0.25, 0.75, 0.75} becomes one line from (0.25, 0.25) to (0.75,
     * 0.75).
     */
    private static List[] lines(float[]... coordinates) {
        List[] result = new List[coordinates.length];
        for (int i = 0; i < coordinates.length; i++) {
            PointHolder[] points = new PointHolder[coordinates[i].length / 2];
            for (int p = 0; p < points.length; p++) {
                points[p] = new PointHolder(coordinates[i][2 * p], coordinates[i][2 * p + 1]);
            }
            result[i] = ListUtils.listOf(points);
        }
        return result;
    }

    // Draws the icon on the draw scope in the packed colour.
    @Override
    public final Object invoke(Object drawScope, Object color) {
        SpiderComponents.drawSparkline((DrawingScope) drawScope, (Long) color, this.lines, (path, width) -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
