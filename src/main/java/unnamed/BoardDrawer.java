/*
 * Draws a grid puzzle board into the DrawingScope it is invoked with, using one cell size taken
 * from the scope width. Row 0 and column 0 of that grid hold the clues, so board cell (row, col)
 * is drawn at ((col + 1) * size, (row + 1) * size). Drawing goes in a fixed order: selection
 * bands, column clues, row clues, then each cell's background, tint, sprite and dot, then pinned
 * crosses, then marked outlines, so later layers sit on top. The cellStates array decides what
 * each cell shows and what the clues count, progressState drives the animations, and countState
 * shifts which attack sprite is chosen.
 */
package unnamed;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class BoardDrawer implements Function1<Object, Object> {
    public final List<SpriteImage> tileSprites;
    public final ArrayList<SpriteImage> hintSprites;
    /**
     * Added to the tile and hint indices so the same board position can pick a different sprite;
     * the floor modulo used below keeps the result in range even when the sum is negative.
     */
    public final int phaseOffset;
    /**
     * Animation phase source; when it is null, tick stays 0 and fixed and group cells are drawn
     * without pulsing or bouncing.
     */
    public final ObservableValue progressState;
    public final ObservableValue countState;
    /**
     * One state per cell in row-major order, index = row * board.columns + col; state 1 is counted
     * by the clues and draws a tile sprite, state 2 shades the cell and adds a dot.
     */
    public final int[] cellStates;
    public final ArrayList<SpriteImage> attackSprites;
    public final Set<Integer> pinnedCells;
    public final List<Integer> markedCells;
    public final TextMeasurerRef paint;
    public final int divisions;
    /**
     * Removes the selection bands and dots, and shades every cell whose state is not 1.
     */
    public final boolean hideHighlight;
    public final MutableState selectedState;
    public final PuzzleSpec board;
    public final List<Integer> sequenceIndices;

    public BoardDrawer(
            int divisions,
            PuzzleSpec board,
            FloatState progressState,
            MutableState countState,
            int[] cellStates,
            boolean hideHighlight,
            List<Integer> sequenceIndices,
            Set<Integer> pinnedCells,
            List<Integer> markedCells,
            MutableState selectedState,
            TextMeasurerRef paint,
            List<SpriteImage> tileSprites,
            int phaseOffset,
            ArrayList<SpriteImage> attackSprites,
            ArrayList<SpriteImage> hintSprites
    ) {
        this.divisions = divisions;
        this.board = board;
        this.progressState = progressState;
        this.countState = countState;
        this.cellStates = cellStates;
        this.hideHighlight = hideHighlight;
        this.sequenceIndices = sequenceIndices;
        this.pinnedCells = pinnedCells;
        this.markedCells = markedCells;
        this.selectedState = selectedState;
        this.paint = paint;
        this.tileSprites = tileSprites;
        this.phaseOffset = phaseOffset;
        this.attackSprites = attackSprites;
        this.hintSprites = hintSprites;
    }

    // Packs two floats into one long, the first in the high 32 bits.
    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    @Override
    public final Object invoke(Object receiver) {
        DrawingScope scope = (DrawingScope) receiver;
        // Despite its name this is the side of one cell in pixels: the scope width, from the high
        // 32 bits of the packed size, divided by divisions. A width of 900 with 10 divisions gives
        // 90 px cells.
        float density = Float.intBitsToFloat((int) (scope.getSize() >> 32)) / divisions;
        // Clue digits are sized to 58% of a cell and converted to sp for the text style.
        long dpSize = scope.toSp(0.58F * density);
        FontFamily digitFont = ((Boolean) AppSettings.useSystemFont.getValue()).booleanValue()
                ? FontFamily.DEFAULT_FAMILY
                : SpiderComponents.iconsLarge;
        FontWeightLevel alignment = FontWeightLevel.BOLD;

        TextStyleSpec digitStyle =
                new TextStyleSpec(dpSize, alignment, digitFont, null, 16777177);

        // The selected cell index is read on every draw; hideHighlight forces it to null, so
        // neither the bands nor the per-cell tint appear.
        Integer selected = (Integer) selectedState.getValue();
        if (hideHighlight) {
            selected = null;
        }
        // The same 8% alpha ink is used for the full-length bands here and again for each cell of
        // the selected row and column in the cell loop, where it is drawn over that cell's
        // background.
        long selHighlightColor = Colors.withAlpha(BoardStyle.INK_COLOR, 0.08F);
        if (selected != null) {
            // Horizontal band across the whole scope width at the selected cell's row, shifted one
            // cell down past the clue row. Index 23 with 9 columns is row 2, so the band starts at
            // y = 3 * size and is one cell tall.
            float selRowY = (selected.intValue() / board.columns + 1) * density;
            DrawingScope.drawRectDefault(
                    scope,
                    selHighlightColor,
                    pack(0.0F, selRowY),
                    pack(Float.intBitsToFloat((int) (scope.getSize() >> 32)), density),
                    null,
                    120
            );
            // Vertical band across the full scope height, taken from the low 32 bits of the size.
            // Index 23 with 9 columns is column 5, so the band starts at x = 6 * size.
            float selColX = (selected.intValue() % board.columns + 1) * density;
            DrawingScope.drawRectDefault(
                    scope,
                    selHighlightColor,
                    pack(selColX, 0.0F),
                    pack(density, Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL))),
                    null,
                    120
            );
        }

        // Column clues go in the top band. Each one shows its target total and how many cells in
        // that column are in state 1, centred at x = (col + 1.5) * size and y = size / 2.
        for (int col = 0; col < board.columns; col++) {
            int total = board.columnClues[col];
            IntRange rows = IntRanges.until(0, board.height);
            int placed;
            // The Collection test and the negative-count guard form a generic counting loop; for
            // the range 0 until height it only counts matching cells, and an empty range leaves
            // placed at 0.
            if (!(rows instanceof Collection) || !((Collection) rows).isEmpty()) {
                placed = 0;
                IntIterator rowIterator = rows.iterator();
                while (rowIterator.hasNext) {
                    if (cellStates[rowIterator.nextInt() * board.columns + col] == 1 && ++placed < 0)
                        ListUtils.throwCountOverflow();
                }
            }
            else placed = 0;

            BoardStyle.drawClue(
                    paint,
                    digitStyle,
                    scope,
                    density,
                    total,
                    placed,
                    (col + 1.5F) * density,
                    density / 2.0F
            );
        }

        // Row clues mirror the column pass and sit in the left band, centred at x = size / 2 and y
        // = (row + 1.5) * size.
        for (int row = 0; row < board.height; row++) {
            int total = board.rowClues[row];
            IntRange cols = IntRanges.until(0, board.columns);
            int placed;
            if (!(cols instanceof Collection) || !((Collection) cols).isEmpty()) {
                placed = 0;
                IntIterator colIterator = cols.iterator();
                while (colIterator.hasNext) {
                    if (cellStates[row * board.columns + colIterator.nextInt()] == 1 && ++placed < 0)
                        ListUtils.throwCountOverflow();
                }
            }
            else placed = 0;

            BoardStyle.drawClue(
                    paint,
                    digitStyle,
                    scope,
                    density,
                    total,
                    placed,
                    density / 2.0F,
                    (row + 1.5F) * density
            );
        }

        // tick is the animation phase shared by the pulse and the bounce below. The integer in
        // countState shifts which attack sprite is chosen and is also passed on to
        // BoardStyle.drawHint.
        float tick = progressState != null ? ((Number) progressState.getValue()).floatValue() : 0.0F;
        int toAttack = ((Number) countState.getValue()).intValue();

        // Cells are drawn in index order, and each index maps back to its row and column with /
        // and % board.columns.
        int n = cellStates.length;
        for (int idx = 0; idx < n; idx++) {
            int col = idx % board.columns;
            float cellX = (col + 1) * density;
            int row = idx / board.columns;
            float cellY = (row + 1) * density;
            // A cell gets the shaded colour when it is fixed, in a group, in state 2, or, with
            // hideHighlight on, in any state other than 1.
            long cellBg =
                    !board.fixedCells.contains(idx)
                            && !board.groupCells.contains(idx)
                            && cellStates[idx] != 2
                            && (!hideHighlight || cellStates[idx] == 1)
                            ? BoardStyle.CELL_COLOR
                            : BoardStyle.SHADED_CELL_COLOR;
            // Backgrounds are inset by 1 px on every side, which leaves a 2 px gap between
            // neighbouring cells.
            DrawingScope.drawRectDefault(
                    scope,
                    cellBg,
                    pack(cellX + 1.0F, cellY + 1.0F),
                    pack(density - 2.0F, density - 2.0F),
                    null,
                    120
            );
            // The selection tint is drawn over the background of every cell that shares the
            // selected row or column.
            if (selected != null
                    && (row == selected.intValue() / board.columns || col == selected.intValue() % board.columns)) {
                DrawingScope.drawRectDefault(
                        scope,
                        selHighlightColor,
                        pack(cellX + 1.0F, cellY + 1.0F),
                        pack(density - 2.0F, density - 2.0F),
                        null,
                        120
                );
            }
            // Animation applies only when progress is present and the cell is not in state 1;
            // state-1 cells take the tile branch and never use this flag.
            boolean isAttack = progressState != null && cellStates[idx] != 1;
            if (cellStates[idx] == 1) {
                // The sprite is drawn at the origin after translating to the cell corner, and the
                // finally block translates back so a failing draw does not shift every later cell.
                TransformHandle transform1 = (TransformHandle) scope.getDrawContext().transform;
                transform1.translate(cellX, cellY);
                // Multiplying the index by 5 spreads neighbouring cells across the tile list. With
                // 4 tiles, idx 3 and offset 0 give 15 % 4 = 3.
                int m = idx * 5 + phaseOffset;
                try {
                    int tileCount = tileSprites.size();
                    // tileSprites must be non-empty because its size is the divisor. For m = -3
                    // with 4 tiles, rem is -3 and the sign mask adds 4, giving index 1; a
                    // non-negative rem is used unchanged.
                    int rem = m % tileCount;
                    // floor modulo keeps the sprite index non-negative
                    SpriteImage tileDrawable1 =
                            tileSprites.get(rem + (tileCount & ((rem ^ tileCount) & (-rem | rem)) >> 31));
                    SpriteImage.drawDefault(
                            tileDrawable1,
                            scope,
                            pack(density, density),
                            null,
                            6
                    );
                } finally {
                    ((TransformHandle) scope.getDrawContext().transform).translate(-cellX, -cellY);
                }

            }
            else {
                // Fixed cells not in state 1 get an attack sprite. While animating, it is scaled
                // about the cell centre by 1 + 0.1 * sin(2π * tick), so it pulses between 0.9 and
                // 1.1 of its size once per unit of tick.
                if (board.fixedCells.contains(idx)) {
                    TransformHandle transform2 = (TransformHandle) scope.getDrawContext().transform;
                    transform2.translate(cellX, cellY);
                    try {
                        float scale =
                                !isAttack
                                        ? 1.0F
                                        : (float) Math.sin(6.2831855F * tick) * 0.1F + 1.0F;
                        float half = density / 2.0F;
                        long center = pack(half, half);
                        DrawingContext canvas1 = scope.getDrawContext();
                        // The canvas is saved and its size recorded so that the finally block
                        // undoes the scale even when drawing fails.
                        long saved1 = canvas1.getSize();
                        canvas1.getCanvas().save();
                        try {
                            TransformHandle transform3 = (TransformHandle) canvas1.transform;
                            transform3.scale(scale, scale, center);
                            // Half of toAttack plus the cell index picks the sprite, so the choice
                            // steps once for every two counts. toAttack 5 at idx 2 gives 2 + 2 =
                            // 4, which is then wrapped over the attack list.
                            int shackleIdx = toAttack / 2 + idx;
                            int spriteCount = attackSprites.size();
                            int rem = shackleIdx % spriteCount;
                            SpriteImage attackDrawable =
                                    attackSprites.get(rem + (spriteCount & ((rem ^ spriteCount) & (-rem | rem)) >> 31));
                            long sz = pack(density, density);
                            SpriteImage.drawDefault(attackDrawable, scope, sz, null, 6);
                        } finally {
                            canvas1.getCanvas().restore();
                            canvas1.setSize(saved1);
                        }

                    } finally {
                        ((TransformHandle) scope.getDrawContext().transform).translate(-cellX, -cellY);
                    }

                }
                else if (board.groupCells.contains(idx)) {
                    // A group cell's position in sequenceIndices sets both its bounce phase and
                    // its hint shape; indexOf returns -1 when the cell is absent, and the floor
                    // modulo below still wraps that to a valid shape.
                    int ordinal = sequenceIndices.indexOf(idx);
                    // While animating, the hint rises by |sin(π * (0.37 * ordinal + tick))| * size
                    // * 0.16, which is at most 16% of a cell, so each ordinal bounces slightly out
                    // of step with the one before it.
                    float hintY = cellY - (!isAttack
                            ? 0.0F
                            : Math.abs((float) Math.sin((ordinal * 0.37F + tick) * 3.1415927F))
                            * density * 0.16F);
                    TransformHandle transform4 = (TransformHandle) scope.getDrawContext().transform;
                    transform4.translate(cellX, hintY);
                    int hintIdx = phaseOffset + ordinal;
                    try {
                        // The shape index wraps over BoardStyle.HINT_SHAPES with the same floor
                        // modulo, and hintSprites, toAttack and ordinal go on to
                        // BoardStyle.drawHint.
                        int shapeCount = BoardStyle.HINT_SHAPES.size();
                        int rem = hintIdx % shapeCount;
                        BoardStyle.drawHint(
                                scope,
                                rem + (shapeCount & ((rem ^ shapeCount) & (-rem | rem)) >> 31),
                                hintSprites,
                                toAttack,
                                ordinal,
                                density
                        );
                    } finally {
                        ((TransformHandle) scope.getDrawContext().transform).translate(-cellX, -hintY);
                    }

                }
            }

            // State-2 cells get a centred dot with a radius of 9% of a cell, unless hideHighlight
            // is set.
            if (cellStates[idx] == 2 && !hideHighlight) {
                float half = density / 2.0F;
                DrawingScope.drawCircleDefault(scope, BoardStyle.INK_COLOR, density * 0.09F, pack(cellX + half, cellY + half), null, 120);
            }
        }

        // Pinned cells are drawn after all cells so their crosses sit on top. Each cross uses
        // strokes 12% of a cell wide and spans the middle 60% of the cell, starting 20% in from
        // each side.
        for (int pinnedIdx : pinnedCells) {
            float cellX = (pinnedIdx % board.columns + 1) * density;
            float cellY = (pinnedIdx / board.columns + 1) * density;
            long corner = pack(cellX, cellY);
            float margin = 0.2F * density;
            long start = Offsets.plus(corner, pack(margin, margin));
            float span = density * 0.6F;
            long pinGlow = BoardStyle.PIN_COLOR;
            long end = Offsets.plus(start, pack(span, span));
            float strokeWidth = density * 0.12F;
            // two crossing strokes
            DrawingScope.drawLineDefault(
                    scope,
                    pinGlow,
                    start,
                    end,
                    strokeWidth,
                    480
            );
            // The second stroke runs from the top-right to the bottom-left of the same square,
            // completing the X.
            DrawingScope.drawLineDefault(
                    scope,
                    pinGlow,
                    Offsets.plus(start, pack(span, 0.0F)),
                    Offsets.plus(start, pack(0.0F, span)),
                    strokeWidth,
                    480
            );
        }

        // Marked cells get a stroked outline drawn last. It is inset by 6% of a cell on each side,
        // so the box is size minus 12% wide, with a stroke 7% of a cell thick.
        for (int markedIdx : markedCells) {
            float inset = density * 0.06F;
            long markedColor = BoardStyle.MARK_COLOR;
            float width = 2.0F * inset;
            int col = markedIdx % board.columns;
            float cellX = (col + 1) * density + inset;
            int row = markedIdx / board.columns;
            float cellY = (row + 1) * density + inset;
            DrawingScope.drawRectDefault(
                    scope,
                    markedColor,
                    pack(cellX, cellY),
                    pack(density - width, density - width),
                    new StrokeStyle(density * 0.07F, 0.0F, 0, 0, 30),
                    104
            );
        }

        return Unit.INSTANCE;
    }
}
