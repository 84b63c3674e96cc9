package unnamed

/**
 * Tracks a pointer over a grid of cells of [cellSize]: starts on a down at a cell accepted by [selection],
 * follows that pointer while it stays pressed and reports changes, and always finishes through [onFinished].
 */
internal fun FrameLoopCollector(
    cellSize: Float,
    grid: PuzzleSpec,
    selection: PuzzleBoard,
    anchorIndex: MutableState<Int>,
    hoverIndex: MutableState<Int>,
    pointerPosition: MutableState<Offset>,
    onChanged: MutableState<() -> Unit>,
    onFinished: MutableState<(Any?) -> Unit>,
): suspend PointerEventScope.() -> Unit = gesture@{
    val down = awaitFirstDown()
    val position = down.position
    // Presses closer than one cell to the top or left edge are ignored.
    if (Float.fromBits((position shr 32).toInt()) < cellSize ||
        Float.fromBits((position and 0xffffffffL).toInt()) < cellSize
    ) {
        return@gesture
    }
    // Row-major index, for example row 2, column 3 with 5 columns gives 13.
    val index = rowAt(cellSize, grid, position) * grid.columns + columnAt(cellSize, grid, position)
    if (!selection.tapCell(index, anchorIndex.value)) {
        return@gesture
    }
    // Only accepted downs are consumed; rejected presses stay unconsumed.
    down.consume()
    hoverIndex.value = index
    pointerPosition.value = Offset(position)
    onChanged.value()
    try {
        while (true) {
            val event = awaitEvent(PointerPass.Main)
            for (change in event.changes) {
                // Every change is consumed, not just the tracked pointer's.
                change.consume()
            }
            // Losing the tracked pointer from the event ends tracking.
            val change = event.changes.firstOrNull { it.id == down.id } ?: break
            val changePosition = change.position
            pointerPosition.value = Offset(changePosition)
            hoverIndex.value = rowAt(cellSize, grid, changePosition) * grid.columns + columnAt(cellSize, grid, changePosition)
            // onChanged runs only when dragFill reports a positive value.
            if (selection.dragFill(columnAt(cellSize, grid, changePosition), rowAt(cellSize, grid, changePosition)) > 0) {
                onChanged.value()
            }
            // The release position is still applied before leaving.
            if (!change.pressed) {
                break
            }
        }
    } finally {
        // Both coordinates NaN: no pointer position.
        pointerPosition.value = Offset(9205357640488583168L)
        // Runs on cancellation too, so onFinished always receives the result.
        onFinished.value(selection.updateSolvedState())
    }
}
