/*
 * Fills the accessibility semantics of one grid cell with a spoken label giving its position,
 * message and state. Unless ignoredFlag or lockedFlag is set, it also adds a click action and
 * three custom actions. All of them share the cell index, cellState and cellOwner, so they act on
 * the cell the label describes.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class CellValidationRule implements Function1<Object, Object> {

    public final int index;
    public final PuzzleSpec grid;
    public final String message;
    /**
     * Looked up with the boxed int index, so this set and mistakeCells must hold Integer cell
     * indices.
     */
    public final Set markedCells;
    public final Set mistakeCells;
    public final boolean ignoredFlag;
    public final boolean lockedFlag;
    public final PuzzleBoard cellState;
    public final MutableState cellOwner;

    public CellValidationRule(
            int index,
            PuzzleSpec grid,
            String message,
            Set markedCells,
            Set mistakeCells,
            boolean ignoredFlag,
            boolean lockedFlag,
            PuzzleBoard cellState,
            MutableState cellOwner
    ) {
        this.index = index;
        this.grid = grid;
        this.message = message;
        this.markedCells = markedCells;
        this.mistakeCells = mistakeCells;
        this.ignoredFlag = ignoredFlag;
        this.lockedFlag = lockedFlag;
        this.cellState = cellState;
        this.cellOwner = cellOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsConfig menuNavigator = (SemanticsConfig) obj;
        menuNavigator.getClass();
        int i = index;
        int i2 = grid.columns;
        // Cells are stored row by row with grid.columns columns. For example, index 7 with 5 columns
        // reads "Row 2, column 3".
        String str = "Row " + ((i / i2) + 1)
                + ", column " + (i % i2 + 1) + ": "
                + message + ((!markedCells.contains(i) ? "" : ", to mark") + (!mistakeCells.contains(i) ? "" : ", mistake"));
        // The label ends with ", to mark" and then ", mistake" for each set that holds the index;
        // message X in both sets gives "...: X, to mark, mistake".
        SemanticsProps.setLabel(menuNavigator, str);
        // Ignored or locked cells get only the label, with no actions.
        if (!ignoredFlag && !lockedFlag) {
            // The click action, labelled "change", is built with kind 0 and the same index, board
            // and owner.
            CellAccessibilityClick changeAction = new CellAccessibilityClick((byte) 0, i, cellState, cellOwner);
            menuNavigator.set(
                    SemanticsActionKeys.ON_CLICK,
                    new LabeledAction("change", changeAction)
            );
            // The choices pass states 1, 2 and 0 to CellMarkAction, in that order on the menu.
            List actions = ListUtils.listOf(new CustomAccessibilityAction[]{
                    new CustomAccessibilityAction("Wall", new CellMarkAction(cellState, i, 1, cellOwner)),
                    new CustomAccessibilityAction("Open", new CellMarkAction(cellState, i, 2, cellOwner)),
                    new CustomAccessibilityAction("Unknown", new CellMarkAction(cellState, i, 0, cellOwner))
            });
            PropertyKey key = SemanticsActionKeys.CUSTOM_ACTIONS;
            PropertyRef property = SemanticsProps.PROPERTIES[31];
            key.getClass();
            menuNavigator.set(key, actions);
        }
        return Unit.INSTANCE;
    }
}
