/*
 * Holds a puzzle's data as given, without copying. A cell index counts row by row: index i is row
 * i / columns and column i % columns, both from 0, which is how AppTest's solve reads it.
 */
package unnamed;

import java.util.Set;

/**
 * One puzzle: a grid of columns x height cells, the wall count of each row and column, the
 * monster cells (fixedCells) and the treasure cells (groupCells), as cell indices.
 */
public final class PuzzleSpec {
    public final int columns;
    public final int height;
    public final int[] rowClues;
    public final int[] columnClues;
    public final Set fixedCells;
    public final Set groupCells;

    public PuzzleSpec(int columns, int height, int[] rowClues, int[] columnClues, Set fixedCells, Set groupCells) {
        this.columns = columns;
        this.height = height;
        this.rowClues = rowClues;
        this.columnClues = columnClues;
        this.fixedCells = fixedCells;
        this.groupCells = groupCells;
    }

    // The puzzle in the text form that ComposeUtils.parseSpec reads.
    public final String getId() {
        return this.columns + "," + this.height + ";" + ArrayUtils.joinToString(this.rowClues, ",") + ";"
                + ArrayUtils.joinToString(this.columnClues, ",") + ";" + CollectionsExt.joinToString(this.fixedCells, ",", null, null, null, 62)
                + ";" + CollectionsExt.joinToString(this.groupCells, ",", null, null, null, 62);
    }
}
