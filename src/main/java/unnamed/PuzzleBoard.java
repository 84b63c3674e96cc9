/*
 * Models a grid puzzle whose cells each hold 0, 1 or 2, where only 1 counts as filled, with undo,
 * redo and completion histories of whole-board snapshots. Cells live in an observable state
 * holding an int array indexed row * width + column, and each edit method here installs a new
 * array instead of writing into the current one, so snapshots kept by reference stay intact. The
 * constructor restores a colon-separated save, tapCell and dragFill apply edits, updateValidity
 * and updateSolvedState check the filled cells against the clues, and serialize writes what the
 * constructor reads. dragFill relies on the cursor and markValue set by the preceding tapCell.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PuzzleBoard {

    public final PuzzleSpec puzzle;
    public final int width;
    public final int cellCount;
    /**
     * Decimal text of the puzzle id's hashCode, written as the first saved part and one of two
     * keys a save may match on load.
     */
    public final String md5Hex;

    /**
     * Holds the current int[] of cells; treat each array as read-only, since pushHistory puts the
     * same array object on the undo stack.
     */
    public final MutableState _cells;
    public final MutableState isSolved;
    public final MutableState isValid;
    // the unique solution (walls true), once the screen has found it
    public final MutableState solution = StateFactory.createState(null);

    /**
     * Earlier cell arrays, newest last; pushHistory keeps at most 50 here.
     */
    public final HistoryList undoStack = new HistoryList();
    public final HistoryList redoStack = new HistoryList();
    /**
     * Only restored, serialized, cleared on solve and read by hasPendingChanges in this class.
     */
    public final HistoryList completeStack = new HistoryList();

    public final DerivedState derivedState;
    /**
     * Indices that differed between the cells and the newest undo snapshot at the last tap;
     * dragFill may overwrite these even when not empty.
     */
    public Set affectedCells = Sets.EMPTY;

    public int cursor;
    /**
     * Drag axis: null until dragFill sees the first move, then true for a row and false for a
     * column; taps, undo and redo reset it.
     */
    public Boolean horizontal;
    public int markValue;
    /**
     * Position along the locked axis where the next dragFill range starts.
     */
    public int anchor;

    public PuzzleBoard(PuzzleSpec puzzle, String initialState, String puzzleId) {
        this.puzzle = puzzle;
        this.width = puzzle.columns;
        this.cellCount = this.width * puzzle.height;
        this.md5Hex = String.valueOf(puzzle.getId().hashCode());
        this._cells = StateFactory.createState(new int[this.cellCount]);
        this.isSolved = StateFactory.createState(false);
        this.isValid = StateFactory.createState(false);
        final UpdateFunction updateFunction = new UpdateFunction(this, (byte) 20);
        this.derivedState = new DerivedState(updateFunction);
        // populate data; saved state is "id:cells:undo:redo:complete"
        final List parts = StringsExt.split((initialState != null) ? initialState : "", new char[]{':'});
        // The save is used only when its first part equals md5Hex or puzzleId; otherwise the board
        // starts with every cell 0 and empty stacks.
        if (Util.equals(parts.get(0), this.md5Hex) || Util.equals(parts.get(0), puzzleId)) {
            String cellsText = (String) CollectionsExt.getOrNull(1, parts);
            if (cellsText != null) {
                final int[] cells = parseCells(this, cellsText);
                // If the cells part is missing or rejected, the history parts are ignored as well.
                if (cells != null) {
                    this.setCells(cells);

                    // undo
                    MutableCollectionsExt.addAll(this.undoStack, parseCellGroups(this,
                            (String) CollectionsExt.getOrNull(2, parts)));
                    // redo
                    MutableCollectionsExt.addAll(this.redoStack, parseCellGroups(this,
                            (String) CollectionsExt.getOrNull(3, parts)));
                    // complete
                    MutableCollectionsExt.addAll(this.completeStack, parseCellGroups(this,
                            (String) CollectionsExt.getOrNull(4, parts)));
                    // Restored cells get isSolved and isValid recomputed here, since setCells does
                    // not do it.
                    this.updateValidity();
                }
            }
        }
    }

    // accepts only a string of exactly cellCount digits 0..2
    public static final int[] parseCells(PuzzleBoard board,
            String raw) {
        // Returns null when rejected. Example with cellCount 4: "0120" gives [0, 1, 2, 0], while
        // "0130" or "012" give null.
        int count = board.cellCount;
        String valid = null;
        if (raw.length() == count) {
            valid = raw;
            int position = 0;
            while (position < raw.length()) {
                char ch = raw.charAt(position);
                if (('0' > ch || ('0' + 3) <= ch)) {
                    valid = null;
                    break;
                }
                ++position;
            }
        }
        if (valid != null) {
            int[] result = new int[count];
            for (int i = 0; i < count; i++) {
                result[i] = ((int) (raw.charAt(i) - '0'));
            }
            return result;
        }
        return null;
    }

    public static final ArrayList parseCellGroups(PuzzleBoard board,
            String raw) {
        // Splits on commas and keeps only groups that parseCells accepts, so a malformed snapshot
        // is dropped without error; null is parsed as an empty string.
        Iterable splits = StringsExt.split(raw != null ? raw : "", new char[]{','});
        ArrayList result = new ArrayList();
        for (String group : (Iterable<String>) splits) {
            int[] cells = parseCells(board, group);
            if (cells != null) {
                result.add(cells);
            }
        }
        return result;
    }

    /**
     * Returns false and changes nothing on a fixed or group cell. Otherwise it records
     * affectedCells against the newest undo snapshot, pushes the current cells onto the undo
     * stack, makes index the drag cursor and writes the chosen mark.
     */
    public final boolean tapCell(int index, int forceMark) {
        Set changed;
        if (this.isFixedCell(index)) {
            return false;
        }
        int[] lastUndo = (int[]) CollectionsExt.lastOrNull(this.undoStack);
        if (lastUndo != null) {
            ArrayList changedIndices = new ArrayList();
            Iterator iterator = ArrayUtils.indices(this.getCells()).iterator();
            while (iterator.hasNext()) {
                Object boxed = iterator.next();
                int i = ((Number) boxed).intValue();
                if (lastUndo[i] != this.getCells()[i]) {
                    changedIndices.add(boxed);
                }
            }
            changed = (Set) CollectionsExt.toSet(changedIndices);
        } else {
            changed = Sets.EMPTY;
        }
        this.affectedCells = changed;
        this.pushHistory();
        this.cursor = index;
        // A nonzero forceMark is written unless the cell already holds it, in which case the cell
        // is cleared; with forceMark 0 the value cycles from 0 to 1 to 2 and back, so a cell
        // holding 2 becomes (2 + 1) % 3 = 0.
        if (forceMark != 0) {
            if (this.getCells()[index] == forceMark) {
                forceMark = 0;
            }
        } else {
            forceMark = (this.getCells()[index] + 1) % 3;
        }
        this.markValue = forceMark;
        // Clearing the axis makes the next dragFill lock a fresh direction from this cell.
        this.horizontal = null;
        int[] cells = this.getCells();
        int[] updated = Arrays.copyOf(cells, cells.length);
        updated[index] = this.markValue;
        // No validity check runs here; callers use updateValidity or updateSolvedState.
        this.setCells(updated);
        return true;
    }

    public final int[] getCells() {
        return (int[]) this._cells.getValue();
    }

    public final boolean isSolved() {
        return ((Boolean) this.isSolved.getValue()).booleanValue();
    }

    public final boolean isFixedCell(int index) {
        return this.puzzle.fixedCells.contains(Integer.valueOf(index))
                || this.puzzle.groupCells.contains(Integer.valueOf(index));
    }

    // the first move away from the cursor locks the drag to a row or a column
    public final int dragFill(int cx, int cy) {
        // Example with width 5: cursor 12 is column 2, row 2. A first drag to (4, 3) moves 2
        // columns and 1 row, so the drag locks horizontal, ties also going horizontal, with anchor
        // 2, and fills row 2 from column 2 to 4.
        int cursorX = this.cursor % this.width;
        int cursorY = this.cursor / this.width;
        if (this.horizontal == null) {
            // A move that stays on the cursor cell returns 0 and leaves the axis unlocked.
            if (cx == cursorX && cy == cursorY) {
                return 0;
            }
            this.horizontal = Boolean.valueOf(Math.abs(cx - cursorX) >= Math.abs(cy - cursorY));
            this.anchor = this.horizontal.booleanValue() ? cursorX : cursorY;
        }
        boolean horizontalDrag = Util.equals(this.horizontal, true);
        int target = horizontalDrag ? cx : cy;
        int[] cells = this.getCells();
        int[] updated = Arrays.copyOf(cells, cells.length);
        int from = Math.min(this.anchor, target);
        int to = Math.max(this.anchor, target);
        int changes = 0;

        if (from <= to) {
            int i = from;
            while (true) {
                int idx = horizontalDrag ? cursorY * this.width + i : i * this.width + cursorX;
                int current = updated[idx];
                // A cell takes markValue only if it differs from it, is empty or changed since the
                // last undo snapshot, and is not fixed or a group cell.
                if (current != this.markValue && (current == 0 || this.affectedCells.contains(idx))
                        && !this.isFixedCell(idx)) {
                    updated[idx] = this.markValue;
                    ++changes;
                }

                if (i == to) {
                    break;
                }

                ++i;
            }
        }

        // Moving the anchor to the target makes the next call cover only the newly reached stretch
        // plus this end cell.
        this.anchor = target;
        // No history is pushed here, so one undo after a tap and drag returns to the cells from
        // before the tap; the state is replaced only when at least one cell changed.
        if (changes > 0) {
            this.setCells(updated);
        }
        return changes;
    }

    /**
     * Returns true only when this call finds the board solved and it was not solved before; once
     * solved, all three stacks are emptied.
     */
    public final boolean updateSolvedState() {
        boolean wasSolved = this.isSolved();
        this.updateValidity();
        if (this.isSolved()) {
            this.undoStack.clear();
            this.redoStack.clear();
            this.completeStack.clear();
        }
        return this.isSolved() && !wasSolved;
    }

    /**
     * False when solved or when every cell is 0; otherwise true unless the newest completion
     * snapshot equals the current cells.
     */
    public final boolean hasPendingChanges() {
        if (this.isSolved()) {
            return false;
        }
        for (final int cell : this.getCells()) {
            if (cell != 0) {
                int[] lastComplete = (int[]) CollectionsExt.lastOrNull(this.completeStack);
                return lastComplete == null || !Arrays.equals(lastComplete, this.getCells());
            }
        }
        return false;
    }

    /**
     * Indices must be Number values inside the board; fixed and group cells are skipped. A fill
     * that changes nothing returns false without touching history; otherwise it pushes history,
     * installs the cells and reports whether this fill newly solved the board.
     */
    public final boolean fillCells(final int value, final Collection indices) {
        {
            final int[] updated = Arrays.copyOf(this.getCells(), this.getCells().length);
            for (final Object boxed : indices) {
                final int index = ((Number) boxed).intValue();
                if (!this.isFixedCell(index)) {
                    updated[index] = value;
                }
            }
            if (Arrays.equals(updated, this.getCells())) {
                return false;
            }
            this.pushHistory();
            this.setCells(updated);
            return this.updateSolvedState();
        }
    }

    /**
     * One character per cell: filled cells (value 1) take precedence, then fixed cells, then group
     * cells, then all others.
     */
    public final String toPatternString() {
        final int count = this.cellCount;
        final boolean[] filled = new boolean[count];
        for (int i = 0; i < count; ++i) {
            filled[i] = (this.getCells()[i] == 1) ? true : false;
        }
        PuzzleSpec spec = this.puzzle;
        {
            final char[] chars = new char[count];
            for (int i = 0; i < count; ++i) {
                int ch;
                if (filled[i]) {
                    ch = 35;
                } else if (spec.fixedCells.contains(Integer.valueOf(i))) {
                    ch = 77;
                } else if (spec.groupCells.contains(Integer.valueOf(i))) {
                    ch = 67;
                } else {
                    ch = 46;
                }
                chars[i] = (char) ch;
            }
            return new String(chars);
        }
    }

    public final void pushHistory() {
        // Stores the current array object itself, drops the oldest snapshot past 50 entries, and
        // empties the redo stack on every new edit.
        this.undoStack.add(this.getCells());
        if (this.undoStack.size() > 50) {
            this.undoStack.remove(0);
        }
        this.redoStack.clear();
    }

    public final String serialize() {
        // Writes id:cells:undo:redo:complete with each snapshot as a digit string and snapshots
        // joined by commas; cells [1, 0] with one undo snapshot [0, 0] give the id followed by
        // :10:00::.
        List header = ListUtils.listOf(new String[]{this.md5Hex, ArrayUtils.joinToString(this.getCells(), "")});
        Iterable stacks = ListUtils.listOf(new HistoryList[]{this.undoStack, this.redoStack, this.completeStack});
        ArrayList groups = new ArrayList(SetUtils.sizeOrDefault(stacks));
        for (HistoryList stack : (Iterable<HistoryList>) stacks) {
            groups.add(CollectionsExt.joinToString(stack, ",", null, null,
                    new FunctionRef(1, this, PuzzleBoard.class, "text", "text([I)Ljava/lang/String;", 0, (byte) 2),
                    30));
        }
        return CollectionsExt.joinToString(CollectionsExt.plus(header, groups), ":", null, null, null, 62);
    }

    public final void setCells(int[] newValue) {
        // Only replaces the observed array; isSolved and isValid keep their old values.
        this._cells.setValue(newValue);
    }

    // valid means unsolved but every row and column count matches its hint
    public final void updateValidity() {
        // isSolved comes from ComposeUtils.isValidSolution on the mask of cells equal to 1. When
        // unsolved, rows are counted before columns, and the first count that differs from its
        // clue sets isValid false and returns. A row holding 1, 2, 1 counts 2, since value 2 is
        // not filled.
        final int count = this.cellCount;
        final boolean[] filled = new boolean[count];
        boolean valid = false;
        for (int i = 0; i < count; ++i) {
            filled[i] = (this.getCells()[i] == 1) ? true : false;
        }
        final PuzzleSpec spec = this.puzzle;
        final boolean solved = ComposeUtils.isValidSolution(spec, filled);
        final int height = spec.height;
        this.isSolved.setValue(solved);
        if (!this.isSolved()) {
            final int width = this.width;
            Iterator rows = IntRanges.until(0, height).iterator();
            while (rows.hasNext()) {
                int row = ((Number) rows.next()).intValue();
                int filledCount = 0;
                Iterator columns = IntRanges.until(0, width).iterator();
                while (columns.hasNext()) {
                    int column = ((Number) columns.next()).intValue();
                    if (this.getCells()[row * width + column] == 1 && ++filledCount < 0) {
                        ListUtils.throwCountOverflow();
                    }
                }
                if (filledCount != spec.rowClues[row]) {
                    this.isValid.setValue(valid);
                    return;
                }
            }
            Iterator columns = IntRanges.until(0, width).iterator();
            while (columns.hasNext()) {
                int column = ((Number) columns.next()).intValue();
                int filledCount = 0;
                Iterator columnRows = IntRanges.until(0, height).iterator();
                while (columnRows.hasNext()) {
                    int row = ((Number) columnRows.next()).intValue();
                    if (this.getCells()[row * width + column] == 1 && ++filledCount < 0) {
                        ListUtils.throwCountOverflow();
                    }
                }
                if (filledCount != spec.columnClues[column]) {
                    this.isValid.setValue(valid);
                    return;
                }
            }
            valid = true;
        }
        this.isValid.setValue(valid);
    }

    // One snapshot goes back from the undo stack; the cells it replaces go on the redo stack.
    public final void undo() {
        // Does nothing when the undo stack is empty.
        int[] previous = (int[]) CollectionsExt.lastOrNull(this.undoStack);
        if (previous != null) {
            this.undoStack.remove(this.undoStack.size() - 1);
            this.redoStack.add(this.getCells());
            this.horizontal = null;
            this.setCells(previous);
        }
    }

    /**
     * Mirrors undo; the cells put on the undo stack here do not pass through pushHistory, so its
     * 50-entry trim and redo clearing do not apply.
     */
    public final void redo() {
        int[] next = (int[]) CollectionsExt.lastOrNull(this.redoStack);
        if (next != null) {
            this.redoStack.remove(this.redoStack.size() - 1);
            this.undoStack.add(this.getCells());
            this.horizontal = null;
            this.setCells(next);
        }
    }

    /**
     * Example: [0, 1, 2] becomes "012"; serialize uses this for every snapshot.
     */
    public final String text(int[] cells) {
        return ArrayUtils.joinToString(cells, "");
    }
}
