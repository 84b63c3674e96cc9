package unnamed;

/** Called on each change a gesture makes to the board (the tap sound). */
public interface CellTapHandler extends Action {
}
