/*
 * Draws a puzzle board and turns pointer input into board changes. board() sizes a square-celled
 * canvas from the width that SizeReporter writes back, builds a BoardDrawer over the board's
 * cells, feeds the gesture loop through a PointerInputElement, and layers a cursor sprite on top.
 * It then emits one empty child per grid cell carrying that cell's semantics, which CellGrid
 * places past the count row and column. The decoded sprites are cached in a static list after the
 * first call.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The board: a canvas as wide as it may be, one cell for each count and each grid cell, drawn by
 * BoardDrawer; taps and drags reach the board through FrameLoopCollector; each cell is a
 * semantics node (CellValidationRule) at its place.
 */
public final class BoardUi {
    public static final long TITLE_COLOR = Colors.fromArgb(0xFFFFE9A8L);
    public static final long TEXT_COLOR = Colors.fromArgb(0xFFF0E6D2L);
    public static final long MUTED_COLOR = Colors.fromArgb(0xFF8E8CAAL);
    public static List<SpriteImage> sprites;

    // wall, monster, treasure and the placeholder of a map not begun
    public static List<SpriteImage> sprites(Context context) {
        // Decoded once from the first context passed and kept in the static field; later calls
        // return the same list whatever context they get.
        if (sprites == null) {
            int[] ids = {R.drawable.wall, R.drawable.monster, R.drawable.treasure, R.drawable.unknown};
            ArrayList<SpriteImage> images = new ArrayList<>();
            for (int id : ids) {
                images.add(new SpriteImage(BitmapFactory.decodeResource(context.getResources(), id)));
            }
            sprites = images;
        }
        return sprites;
    }

    public static void board(PuzzleBoard board, boolean rulesValid, boolean solved, int stage, Modifier modifier, List<Integer> markedCells,
            Set wrongCells, int ruleCount, Action onTap, Function1 onSave, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1954360123);
        Context context = (Context) composer.consume(UiLocals.LOCAL_CONTEXT);
        List<SpriteImage> sprites = sprites(context);
        PuzzleSpec spec = board.puzzle;
        MutableState anchor = (MutableState) Directions.remember(composer, () -> StateFactory.createState(0));
        MutableState hover = (MutableState) Directions.remember(composer, () -> StateFactory.createState(null));
        MutableState pointer = (MutableState) Directions.remember(composer, () -> StateFactory.createState(new Offset(9205357640488583168L)));
        // The callbacks sit in remembered states that are rewritten on every composition, so the
        // gesture loop, which reads them through the states, gets the newest onTap and onSave.
        MutableState onChanged = (MutableState) Directions.remember(composer, () -> StateFactory.createState(onTap));
        MutableState onFinished = (MutableState) Directions.remember(composer, () -> StateFactory.createState(onSave));
        MutableState width = (MutableState) Directions.remember(composer, () -> StateFactory.createState(0));
        TextMeasurerRef paint = (TextMeasurerRef) Directions.remember(composer, () -> new TextMeasurerRef(context));
        onChanged.setValue(onTap);
        onFinished.setValue(onSave);
        MutableState counter = SpiderComponents.rememberCounter(composer);
        // One extra division holds the counts, so 8 columns split the width in 9 and a 360 wide
        // board has cells of 40; until the width is reported it is 0, and so is cellSize.
        int divisions = spec.columns + 1;
        float cellSize = (Integer) width.getValue() / (float) divisions;
        ArrayList<Integer> treasure = new ArrayList<>(spec.groupCells);
        BoardDrawer drawer = new BoardDrawer(divisions, spec, null, counter, board.getCells(), solved, treasure, wrongCells,
                markedCells != null ? markedCells : new ArrayList<>(), hover, paint, sprites.subList(0, 1), stage,
                new ArrayList<>(sprites.subList(1, 2)), new ArrayList<>(sprites.subList(2, 3)));
        Offset at = (Offset) pointer.getValue();
        float half = cellSize / 2f;
        // The cursor is the wall sprite when markValue is 1 and the placeholder otherwise, one
        // cell in size and centred on the pointer by shifting it half a cell up and left.
        DrawAction cursor = new DrawAction(sprites.get(board.markValue == 1 ? 0 : 3), Offsets.pack(Offsets.x(at.packedValue) - half, Offsets.y(at.packedValue) - half),
                Offsets.pack(cellSize, cellSize), null);
        // The ratio (columns + 1) / (height + 1) keeps the cells square; the second draw layer
        // draws only the content when the pointer's x is NaN, and the cursor otherwise.
        Modifier boardModifier = (modifier != null ? modifier : ModifierCompanion.INSTANCE)
                .then(new AspectRatioElement(divisions / (float) (spec.height + 1)))
                .then(new SizeReporter(width))
                .then(new PointerInputElement(composer.effectScope, cellSize, RetryingCollectorKt.RetryingCollector(composer.effectScope.getCoroutineContext(),
                        FrameLoopCollectorKt.FrameLoopCollector(cellSize, spec, board, anchor, hover, pointer, onChanged, onFinished))))
                .then(new DrawElement(0, drawer, null, null, 0f))
                .then(new DrawElement(4, Float.isNaN(Offsets.x(at.packedValue)) ? scope -> {
                    ((DrawingScope) scope).drawContent();
                    return Unit.INSTANCE;
                } : cursor, null, null, 0f));
        Layouts.emit(composer, new CellGrid(divisions, spec.height + 1), boardModifier, () -> {
            for (int index = 0; index < board.cellCount; index++) {
                boolean fixed = board.isFixedCell(index);
                int cell = board.getCells()[index];
                // Fixed cells read as monster and treasure cells as treasure before the cell's own
                // value is looked at: 1 wall, 2 open, anything else unknown.
                String message = spec.fixedCells.contains(index) ? "monster" : spec.groupCells.contains(index) ? "treasure"
                        : cell == 1 ? "wall" : cell == 2 ? "open" : "unknown";
                // Marked cells are copied into a HashSet for the rule, or an empty set is used
                // when none are given.
                CellValidationRule rule = new CellValidationRule(index, spec, message, markedCells != null ? new java.util.HashSet<>(markedCells)
                        : java.util.Collections.emptySet(), wrongCells, fixed, solved, board, onFinished);
                Layouts.emit(composer, Layouts.LEAF, Semantics.semantics(ModifierCompanion.INSTANCE, false, rule), null);
            }
            return Unit.INSTANCE;
        });
        composer.end(false);
    }

    /** The cells' places: the children, one per grid cell in rows, past the count row and column. */
    public static final class CellGrid implements MeasurePolicy {
        public final int columns;
        public final int rows;

        public CellGrid(int columns, int rows) {
            this.columns = columns;
            this.rows = rows;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, java.util.List<LayoutMeasurable> measurables, long constraints) {
            int width = PackedConstraints.maxWidth(constraints);
            int height = PackedConstraints.maxHeight(constraints);
            // Every child gets the same square size, the smaller fit of the two: 500 by 600 with 5
            // columns and 6 rows gives min(100, 100) = 100.
            int cell = Math.min(width / this.columns, height / this.rows);
            ArrayList<MeasuredLayout> placeables = new ArrayList<>();
            for (LayoutMeasurable measurable : measurables) {
                placeables.add(measurable.measure(ConstraintsFactory.create(cell, cell, cell, cell)));
            }
            return scope.layout(width, height, EmptyMap.INSTANCE, context -> {
                // Children fill rows of columns - 1 cells, shifted one cell right and down past
                // the counts: with columns 5, child 5 is column 1 of row 1 and lands at (2 * cell,
                // 2 * cell).
                for (int i = 0; i < placeables.size(); i++) {
                    ((PlacementContext) context).place(placeables.get(i), (i % (this.columns - 1) + 1) * cell, (i / (this.columns - 1) + 1) * cell);
                }
                return Unit.INSTANCE;
            });
        }
    }
}
