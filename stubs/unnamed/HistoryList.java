package unnamed;

import java.util.ArrayList;

/** Stand-in for the UI toolkit's state list: the board's history of cell snapshots. */
public final class HistoryList extends ArrayList {
}
