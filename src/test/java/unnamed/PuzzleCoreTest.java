/*
 * Checks the puzzle model against two small hand-drawn grids. A helper turns a grid string into a
 * PuzzleSpec whose counts, monsters and treasure match it, so the string itself is the solution.
 * The board tests drive PuzzleBoard through taps, drags, undo and redo, serialization and solving,
 * reading the cells, both history stacks and isValid directly. The rule tests give
 * ComposeUtils.isValidSolution a solution and then one broken variant per rule, and the last test
 * runs PuzzleSolver propagation and the exhaustive search. Each test builds fresh boards, so no
 * state passes between tests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class PuzzleCoreTest {
    // 5 x 5: a treasure room at the top left with one exit, monsters at the two dead ends.
    static final String ROOM =
            "...#M"
          + ".T..."
          + "...#."
          + "####."
          + "M....";
    // 4 x 4 corridor with a monster at each end.
    static final String SNAKE =
            "M..."
          + "###."
          + "...."
          + "M###";

    /**
     * Marks '#' as a wall; index i is the row-major cell y * width + x, the numbering the board
     * and spec use too.
     */
    static boolean[] walls(String grid) {
        boolean[] walls = new boolean[grid.length()];
        for (int i = 0; i < walls.length; i++) {
            walls[i] = grid.charAt(i) == '#';
        }
        return walls;
    }

    /**
     * Collects every index holding the given mark; an absent mark gives an empty set, as SNAKE
     * gives for treasure.
     */
    static Set<Integer> cellsOf(String grid, char mark) {
        Set<Integer> cells = new HashSet<>();
        for (int i = 0; i < grid.length(); i++) {
            if (grid.charAt(i) == mark) {
                cells.add(i);
            }
        }
        return cells;
    }

    // The puzzle whose solution is the grid: its wall counts, monsters 'M' and treasure 'T'.
    static PuzzleSpec spec(String grid, int width) {
        // Height is the integer quotient, so the grid must be a whole number of rows. Each '#' at
        // i adds to row i / width and column i % width: the SNAKE walls 4, 5, 6, 13, 14, 15 give
        // rows [0, 3, 0, 3] and columns [1, 2, 2, 1], with cell 13 counting for row 3 and column
        // 1.
        int height = grid.length() / width;
        int[] rows = new int[height];
        int[] columns = new int[width];
        for (int i = 0; i < grid.length(); i++) {
            if (grid.charAt(i) == '#') {
                rows[i / width]++;
                columns[i % width]++;
            }
        }
        return new PuzzleSpec(width, height, rows, columns, cellsOf(grid, 'M'), cellsOf(grid, 'T'));
    }

    /**
     * Keeps the dimensions and counts of spec and swaps in other monster and treasure sets, so a
     * puzzle can differ from its grid in one rule only.
     */
    static PuzzleSpec withSets(PuzzleSpec spec, Set monsters, Set treasure) {
        return new PuzzleSpec(spec.columns, spec.height, spec.rowClues, spec.columnClues, monsters, treasure);
    }

    /**
     * A fresh SNAKE board with no saved text under the key "snake"; every cell starts at 0.
     */
    static PuzzleBoard board() {
        return new PuzzleBoard(spec(SNAKE, 4), null, "snake");
    }

    @Test
    public void tapCyclesThroughMarksAndForcedMarkToggles() {
        PuzzleBoard board = board();
        // Mark 0 cycles a cell through 0, 1, 2, 0, while a non-zero mark, as in the taps on cell
        // 2, toggles between that mark and 0.
        assertTrue(board.tapCell(1, 0));
        assertEquals(1, board.getCells()[1]);
        board.tapCell(1, 0);
        assertEquals(2, board.getCells()[1]);
        board.tapCell(1, 0);
        assertEquals(0, board.getCells()[1]);
        board.tapCell(2, 2);
        assertEquals(2, board.getCells()[2]);
        board.tapCell(2, 2);
        assertEquals(0, board.getCells()[2]);
    }

    @Test
    public void monsterAndTreasureCellsRefuseTaps() {
        PuzzleBoard board = new PuzzleBoard(spec(ROOM, 5), null, "room");
        // Index 20 holds a monster and 6 the treasure, so taps and a fill naming only those cells
        // are refused and store no undo snapshot.
        assertFalse(board.tapCell(20, 0));
        assertFalse(board.tapCell(6, 1));
        assertEquals(0, board.getCells()[20]);
        assertFalse(board.fillCells(1, Arrays.asList(20, 6)));
        assertTrue(board.undoStack.isEmpty());
    }

    @Test
    public void dragLocksToRowOrColumnAndFillsOnlyEmptyOrJustChangedCells() {
        PuzzleBoard board = board();
        board.tapCell(5, 0);
        // The cursor at x 1, y 1 is cell 5, the cell the gesture started on, so nothing new is
        // filled and the count of changed cells is 0.
        assertEquals(0, board.dragFill(1, 1));
        // first move is mostly horizontal: the row of the cursor is filled up to x 3, whatever y
        assertEquals(2, board.dragFill(3, 2));
        assertArrayEquals(new int[]{0, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0}, board.getCells());
        // vertical lock from a new tap; a cell holding another mark is left alone
        board.tapCell(15, 2);
        // The tap on 14 is a gesture of its own, so the 2 put on cell 15 no longer belongs to the
        // gesture just before this drag and counts as another mark.
        board.tapCell(14, 0);
        board.tapCell(3, 0);
        // From x 3, y 0 to x 2, y 3 the vertical step dominates and locks the drag to column 3:
        // cell 7 already holds 1, cell 11 is filled and cell 15 keeps its 2, so the count is 1.
        assertEquals(1, board.dragFill(2, 3));
        assertArrayEquals(new int[]{1, 1, 1, 2}, new int[]{board.getCells()[3], board.getCells()[7], board.getCells()[11], board.getCells()[15]});
        // cells that the previous gesture changed may be overwritten by the next drag
        PuzzleBoard fresh = board();
        fresh.tapCell(9, 0);
        // Row 2, from the tapped cell 9 to x 3, fills cells 10 and 11.
        assertEquals(2, fresh.dragFill(3, 2));
        fresh.tapCell(8, 2);
        // The new gesture starts with a 2 on cell 8 and fills the row to x 3; cells 9, 10 and 11
        // were changed by the previous gesture, so all three take the 2 and the count is 3.
        assertEquals(3, fresh.dragFill(3, 2));
        assertArrayEquals(new int[]{2, 2, 2, 2}, Arrays.copyOfRange(fresh.getCells(), 8, 12));
    }

    @Test
    public void undoRedoKeepFiftySnapshotsAndANewMoveClearsRedo() {
        PuzzleBoard board = board();
        board.tapCell(1, 0);
        board.tapCell(2, 0);
        board.undo();
        assertArrayEquals(new int[]{0, 1, 0, 0}, Arrays.copyOf(board.getCells(), 4));
        assertEquals(1, board.redoStack.size());
        board.redo();
        assertArrayEquals(new int[]{0, 1, 1, 0}, Arrays.copyOf(board.getCells(), 4));
        board.undo();
        board.tapCell(3, 0);
        assertTrue(board.redoStack.isEmpty());
        // Two snapshots exist before the loop and 60 more are pushed, 62 in all, but the stack
        // stops at 50.
        for (int i = 0; i < 60; i++) {
            board.tapCell(4, 0);
        }
        assertEquals(50, board.undoStack.size());
    }

    @Test
    public void serializeRoundTripsAndAForeignKeyRestoresNothing() {
        PuzzleBoard board = board();
        board.tapCell(1, 0);
        board.tapCell(2, 0);
        board.undo();
        // The board is saved holding one undo and one redo snapshot, and both stacks survive the
        // round trip along with the cells.
        String saved = board.serialize();
        PuzzleBoard restored = new PuzzleBoard(board.puzzle, saved, "snake");
        assertArrayEquals(board.getCells(), restored.getCells());
        assertEquals(1, restored.undoStack.size());
        assertEquals(1, restored.redoStack.size());
        assertEquals(saved, restored.serialize());
        // The text before the first ':' says whose state it is: "snake" matches the key given to
        // the constructor and is restored, while "other" leaves an empty board with 16 zero cells
        // and no history.
        PuzzleBoard byId = new PuzzleBoard(board.puzzle, "snake" + saved.substring(saved.indexOf(':')), "snake");
        assertArrayEquals(board.getCells(), byId.getCells());
        PuzzleBoard foreign = new PuzzleBoard(board.puzzle, "other" + saved.substring(saved.indexOf(':')), "snake");
        assertArrayEquals(new int[16], foreign.getCells());
        assertTrue(foreign.undoStack.isEmpty());
    }

    @Test
    public void validityHoldsForMetCountsAndOnlySolvingClearsTheStacks() {
        PuzzleSpec spec = spec(SNAKE, 4);
        // without its monsters the puzzle has other wall layouts that meet every count
        PuzzleBoard unsolved = new PuzzleBoard(withSets(spec, Collections.emptySet(), Collections.emptySet()), null, "snake");
        // Walls at 5, 6, 7 and 12, 13, 14 still give rows [0, 3, 0, 3] and columns [1, 2, 2, 1],
        // yet they differ from SNAKE.
        int[] shifted = {0, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 0};
        // The fill meets every count but solves nothing, so fillCells returns false and its
        // snapshot stays.
        assertFalse(unsolved.fillCells(1, indicesOf(shifted)));
        // isValid turns true on met counts alone.
        assertTrue((Boolean) unsolved.isValid.getValue());
        assertFalse(unsolved.isSolved());
        assertFalse(unsolved.undoStack.isEmpty());
        PuzzleBoard board = new PuzzleBoard(spec, null, "snake");
        PuzzleBoard stepped = new PuzzleBoard(spec, null, "snake");
        boolean[] walls = walls(SNAKE);
        // Every wall but the last one, 15, is tapped with mark 1 on both boards, so the solving
        // step can be made two different ways.
        for (int i = 0; i < 15; i++) {
            if (walls[i]) {
                board.tapCell(i, 1);
                stepped.tapCell(i, 1);
            }
        }
        board.tapCell(15, 1);
        board.updateValidity();
        assertTrue(board.isSolved());
        assertFalse((Boolean) board.isValid.getValue());
        assertFalse(board.undoStack.isEmpty());
        // A board solved through tapCell keeps its history until updateSolvedState runs, and that
        // call empties the undo stack.
        assertFalse(board.updateSolvedState());
        assertTrue(board.undoStack.isEmpty());
        // When fillCells places the last wall, it reports the solve itself and empties the history
        // in the same call.
        assertTrue(stepped.fillCells(1, Arrays.asList(15)));
        assertTrue(stepped.undoStack.isEmpty());
    }

    /**
     * Lists the indices holding mark 1, which is the form fillCells takes.
     */
    static ArrayList<Integer> indicesOf(int[] cells) {
        ArrayList<Integer> indices = new ArrayList<>();
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] == 1) {
                indices.add(i);
            }
        }
        return indices;
    }

    @Test
    public void validSolutionAcceptedAndEachBrokenRuleRejected() {
        PuzzleSpec room = spec(ROOM, 5);
        boolean[] walls = walls(ROOM);
        // Both grids are solutions of their own specs; each case below breaks exactly one rule of
        // ROOM.
        assertTrue(ComposeUtils.isValidSolution(room, walls));
        assertTrue(ComposeUtils.isValidSolution(spec(SNAKE, 4), walls(SNAKE)));
        // a count
        int[] rows = room.rowClues.clone();
        // Row 0 now asks for 2 walls, where the grid has 1.
        rows[0]++;
        assertFalse(ComposeUtils.isValidSolution(new PuzzleSpec(5, 5, rows, room.columnClues, room.fixedCells, room.groupCells), walls));
        // a monster that is not a dead end
        Set<Integer> monsters = new HashSet<>(room.fixedCells);
        // Cell 14 has open neighbours 9 and 19, so a monster there does not sit in a dead end.
        monsters.add(14);
        assertFalse(ComposeUtils.isValidSolution(withSets(room, monsters, room.groupCells), walls));
        // a dead end without a monster
        monsters = new HashSet<>(room.fixedCells);
        // Cell 20 is still a dead end, with 21 as its only open neighbour, but it now has no
        // monster.
        monsters.remove(20);
        assertFalse(ComposeUtils.isValidSolution(withSets(room, monsters, room.groupCells), walls));
        // an open 2x2 square outside a treasure room
        assertFalse(ComposeUtils.isValidSolution(withSets(room, room.fixedCells, Collections.emptySet()), walls));
        // a treasure room with two exits
        String twoExits = "...#M" + ".T..." + "....." + "####." + "M....";
        // Opening cell 13 gives the top-left room a second exit besides the one at cell 8; the
        // counts are recomputed, so only the exit rule fails.
        assertFalse(ComposeUtils.isValidSolution(spec(twoExits, 5), walls(twoExits)));
        // open cells in two parts
        String split = "M..M" + "####" + "####" + "M..M";
        // Rows 1 and 2 are solid wall, so the open cells split into two parts, while every monster
        // still sits at a dead end.
        assertFalse(ComposeUtils.isValidSolution(spec(split, 4), walls(split)));
    }

    @Test
    public void solverDeducesTheUniqueSolutionOrReportsAContradiction() {
        PuzzleSpec snake = spec(SNAKE, 4);
        PuzzleSolver solver = new PuzzleSolver(snake);
        int[] state = solver.initialState();
        // Solver state uses 1 for wall and 2 for open, as the loop below checks; propagate
        // succeeds when given null, and then deduce settles every cell.
        assertTrue(solver.propagate(state, null));
        assertTrue(solver.deduce(state));
        boolean[] walls = walls(SNAKE);
        for (int i = 0; i < 16; i++) {
            assertEquals(walls[i] ? 1 : 2, state[i]);
        }
        // collectUnsetCells is empty because deduction alone decides SNAKE.
        assertTrue(ComposeUtils.collectUnsetCells(snake).isEmpty());
        ArrayList solutions = new ArrayList();
        // The search still finds exactly one layout, and it equals the grid.
        ComposeUtils.searchSolutions(new PuzzleSolver(snake), snake, solutions, new SearchCounter(), new PuzzleSolver(snake).initialState());
        assertEquals(1, solutions.size());
        assertArrayEquals(walls, (boolean[]) solutions.get(0));

        // The rows ask for 16 walls and the columns for none, so propagation hits a contradiction
        // at once.
        PuzzleSpec impossible = new PuzzleSpec(4, 4, new int[]{4, 4, 4, 4}, new int[]{0, 0, 0, 0}, Collections.emptySet(), Collections.emptySet());
        PuzzleSolver failing = new PuzzleSolver(impossible);
        assertFalse(failing.propagate(failing.initialState(), null));
        assertNotNull(impossible.getId());
        // A contradictory spec still has an id, and collectUnsetCells gives null rather than an
        // empty list.
        assertEquals(null, ComposeUtils.collectUnsetCells(impossible));
    }
}
