/*
 * Colours shared by board drawing, plus two helpers that draw onto a DrawingScope: a clue's number
 * coloured by how its placed count compares to its total, and the treasure sprite bobbing with an
 * animation counter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The board's colours, and its clues and treasure drawn on a cell grid. */
public final class BoardStyle {
    public static final long INK_COLOR = Colors.fromArgb(0xFF24170CL);
    public static final long CELL_COLOR = Colors.fromArgb(0xFFF0E6D2L);
    public static final long SHADED_CELL_COLOR = Colors.fromArgb(0xFFCFC3AEL);
    public static final long PIN_COLOR = Colors.fromArgb(0xFFC0443AL);
    public static final long MARK_COLOR = Colors.fromArgb(0xFF3A7CC0L);
    public static final long CLUE_MET_COLOR = Colors.fromArgb(0xFF8A8178L);
    // the treasure's bob: how far (as a share of the cell) each frame of the counter lifts it
    public static final List<Float> HINT_SHAPES = ListUtils.listOf(new Float[]{0f, 0.04f, 0.08f, 0.04f});

    // A clue: its total, light while short of it, greyed once met, in the pin colour past it.
    public static void drawClue(TextMeasurerRef paint, TextStyleSpec style, DrawingScope scope, float density, int total, int placed, float cx, float cy) {
        // With total 3, placed 2 is drawn in CELL_COLOR, 3 in CLUE_MET_COLOR and 4 in PIN_COLOR.
        long color = placed < total ? CELL_COLOR : placed == total ? CLUE_MET_COLOR : PIN_COLOR;
        paint.drawCentered(scope, String.valueOf(total), style, color, cx, cy);
    }

    // The treasure sprite in its cell, lifted by the shape's share of the cell on the counter's frame.
    public static void drawHint(DrawingScope scope, int shapeIndex, ArrayList<SpriteImage> sprites, int counter, int ordinal, float density) {
        // The counter steps through HINT_SHAPES from the shape's offset: shapeIndex 1 and counter
        // 2 give index 3, a lift of 0.04 * density, and the sprite is drawn density by density.
        float lift = HINT_SHAPES.get((shapeIndex + counter) % HINT_SHAPES.size()) * density;
        // floorMod keeps a negative ordinal in range, so -1 with 3 sprites picks sprite 2.
        SpriteImage sprite = sprites.get(Math.floorMod(ordinal, sprites.size()));
        DrawingScope.drawImage(scope, sprite, Offsets.pack(0f, -lift), Offsets.pack(density, density), 1f, null, 0);
    }
}
