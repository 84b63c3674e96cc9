package unnamed;

import java.util.List;

/** The program's directions and panels. */
public final class Directions {
    // left, right, up, down, as (dx, dy)
    public static final List ALL = ListUtils.listOf(new Pair[]{new Pair(-1, 0), new Pair(1, 0), new Pair(0, -1), new Pair(0, 1)});
}
