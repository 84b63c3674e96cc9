package unnamed;

/** Checks the board for mistakes and crosses them out. */
public interface CrossHandler extends Action {
}
