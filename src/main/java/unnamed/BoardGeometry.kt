package unnamed

// The board's first row and column of cells hold the counts; positions past the grid give its last cell.

/** Row of the grid cell under [position] (packed floats, y in the low 32 bits). */
internal fun rowAt(cellSize: Float, grid: PuzzleSpec, position: Long): Int =
    ((Float.fromBits(position.toInt()) / cellSize).toInt() - 1).coerceIn(0, grid.height - 1)

/** Column of the grid cell under [position] (packed floats, x in the high 32 bits). */
internal fun columnAt(cellSize: Float, grid: PuzzleSpec, position: Long): Int =
    ((Float.fromBits((position shr 32).toInt()) / cellSize).toInt() - 1).coerceIn(0, grid.columns - 1)
