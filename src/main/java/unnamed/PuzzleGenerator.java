/*
 * Generates a grid puzzle inside a coroutine and returns a PuzzleSpec, or null. A generator seeded
 * from the random source and the size drives up to 200 attempts. Each attempt opens spaced 3x3
 * rooms with one doorway each, carves corridors from a start cell until every doorway is reachable
 * and a cell budget is spent, then validates the grid. A valid layout is adjusted by flipping
 * cells that collectUnsetCells reports, keeping flips that do not raise their count, until none
 * remain or 150 flips are spent. The scope's isActive status is checked between attempts and
 * flips, so cancellation stops the work.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PuzzleGenerator extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Coroutine scope stored by create and read back at the start of invokeSuspend.
     */
    public Object scope;
    public final int size;
    public final RandomSource randomSource;

    public PuzzleGenerator(int size, RandomSource randomSource, Continuation continuation) {
        super(2, continuation);
        this.size = size; this.randomSource = randomSource;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each call builds a fresh generator bound to the scope and runs its body at once with
        // Unit as the resume value.
        return ((PuzzleGenerator) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        PuzzleGenerator generator = new PuzzleGenerator(this.size, this.randomSource, continuation);
        generator.scope = scope;
        return generator;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineScope scope = (CoroutineScope) this.scope;
        Preconditions.throwOnFailure(result);

        List directions = Directions.ALL;
        long seed = this.randomSource.seed();
        int n = this.size;
        long sizeBits = n;
        // The size is XORed into the seed at bits 32 and 48, so one seed gives different grids for
        // different sizes; for size 8 the seed is XORed with 8 << 32 and 8 << 48.
        long mixedSeed = seed ^ sizeBits << 32 ^ sizeBits << 48;
        int seedLow = (int) mixedSeed;
        int seedHigh = (int) (mixedSeed >> 32);
        int seedInverse = ~seedLow;
        Rng rng = new Rng();
        rng.x = seedLow;
        rng.y = seedHigh;
        rng.z = 0;
        rng.w = 0;
        rng.v = seedInverse;
        // The generator's five state words come from the two seed halves and the low half's
        // complement, plus an addend built from both halves.
        rng.addend = seedLow << 10 ^ seedHigh >>> 4;

        if ((seedHigh | seedLow | seedInverse) == 0) {
            Logger.illegalArgument("Initial state must have at least one non-zero element.");
            return null;
        }

        // warm up the generator
        for (int step = 0; step < 64; step++) {
            rng.nextInt();
        }

        // Each attempt starts over from a fully walled grid; the loop also stops once the scope is
        // no longer active.
        for (int attempt = 0; attempt < 200 && Coroutines.isActive(scope); attempt++) {

            int cellCount = n * n;
            // true = wall, false = open cell
            boolean[] blocked = new boolean[cellCount];
            for (int cell = 0; cell < cellCount; cell++) {
                blocked[cell] = true;
            }

            // cells next to a room, never carved later
            boolean[] used = new boolean[cellCount];
            LinkedHashSet completedShapes = new LinkedHashSet<>();
            // top-left corners of the placed rooms
            ArrayList placed = new ArrayList<>();
            // the doorway cell opened for each room
            ArrayList initialShapes = new ArrayList<>();

            // The room count is drawn with bound cellCount / 32 + 1; for n = 10 that bound is 100
            // / 32 + 1 = 4.
            int roomCount = rng.nextInt(cellCount / 32 + 1);
            for (int room = 0; room < roomCount; room++) {
                // The bound n - 2 keeps left + 2 and top + 2 inside the grid as long as draws stay
                // below their bound.
                int left = rng.nextInt(n - 2);
                int top = rng.nextInt(n - 2);

                boolean overlaps = false;
                for (int index = 0; index < placed.size(); index++) {
                    Pair other = (Pair) placed.get(index);
                    // A room is skipped, not retried, when its corner is within 4 cells of an
                    // earlier corner on both axes, so fewer than roomCount rooms may be placed.
                    if (Math.abs(((Number) other.first).intValue() - left) < 5 && Math.abs(((Number) other.second).intValue() - top) < 5) {
                        overlaps = true;
                        break;
                    }
                }

                if (overlaps) {
                    continue;
                }

                placed.add(new Pair(left, top));

                // open the 3x3 room
                for (int offset = 0; offset < 9; offset++) {
                    // offset / 3 is the row and offset % 3 the column inside the room; offset 5
                    // opens cell (top + 1) * n + left + 2.
                    int rowStart = (offset / 3 + top) * n + left;
                    blocked[offset % 3 + rowStart] = false;
                }

                // remember one random cell inside the room
                int rowStart = (rng.nextInt(3) + top) * n + left;
                // This interior cell goes into completedShapes, which buildLayout later receives
                // as the set of marks.
                completedShapes.add(rng.nextInt(3) + rowStart);

                // cells bordering the room on all four sides
                ArrayList border = new ArrayList<>();
                IntIterator offsets = IntRanges.until(0, 3).iterator();
                while (offsets.hasNext()) {
                    int offset = offsets.nextInt();
                    Pair[] sides = new Pair[4];
                    // Each offset adds one cell above, below, left and right of the room, 12 cells
                    // in all.
                    sides[0] = new Pair(left + offset, top - 1);
                    sides[1] = new Pair(left + offset, top + 3);
                    sides[2] = new Pair(left - 1, top + offset);
                    sides[3] = new Pair(left + 3, top + offset);
                    MutableCollectionsExt.addAll(border, ListUtils.listOf(sides));
                }

                ArrayList inside = new ArrayList<>();
                for (int index = 0; index < border.size(); index++) {
                    Object candidate = border.get(index);
                    Pair position = (Pair) candidate;
                    int x = ((Number) position.first).intValue();
                    int y = ((Number) position.second).intValue();
                    // Border cells off the grid are dropped; a room at top 0 loses its three cells
                    // above.
                    if (x >= 0 && x < n && y >= 0 && y < n) {
                        inside.add(candidate);
                    }
                }

                ArrayList doorways = new ArrayList<>(SetUtils.sizeOrDefault(inside));
                for (int index = 0; index < inside.size(); index++) {
                    Pair position = (Pair) inside.get(index);
                    int x = ((Number) position.first).intValue();
                    doorways.add(Integer.valueOf(((Number) position.second).intValue() * n + x));
                }

                for (int index = 0; index < doorways.size(); index++) {
                    // Every border cell is marked used so corridor carving never opens it; only
                    // the one door chosen below is opened.
                    used[((Number) doorways.get(index)).intValue()] = true;
                }

                Object door = CollectionsExt.random(doorways, rng);
                blocked[((Number) door).intValue()] = false;
                initialShapes.add(door);
            }

            // When initialShapes yields a doorway it becomes the start; with no rooms, a random
            // cell is opened as the start.
            Integer firstShape = (Integer) CollectionsExt.elementOrNull(initialShapes);
            int startEmpty;
            if (firstShape != null) {
                startEmpty = firstShape;
            } else {
                startEmpty = rng.nextInt(cellCount);
                blocked[startEmpty] = false;
            }

            double cells = cellCount;
            // The budget is 35% to 55% of all cells when nextDouble falls in [0, 1); n = 10 and a
            // draw of 0.5 give (0.1 + 0.35) * 100 = 45 cells.
            int budget = (int) ((rng.nextDouble() * 0.2 + 0.35) * cells);
            int lastCarved = -1;
            Pair outcome;

            // carve corridors until every doorway is reachable and the budget is spent
            while (true) {
                // Reachability is recomputed from the start after every carve; taking cells with
                // removeLast makes the walk depth-first.
                boolean[] reached = new boolean[cellCount];
                ArrayDeque queue = new ArrayDeque(ListUtils.singletonList(Integer.valueOf(startEmpty)));
                reached[startEmpty] = true;

                while (!queue.isEmpty()) {
                    ArrayList next = ColorUtils.neighbors(n, ((Number) queue.removeLast()).intValue(), blocked);
                    for (int index = 0; index < next.size(); index++) {
                        int neighbor = ((Number) next.get(index)).intValue();
                        // Only open, unreached cells are queued, and each is marked when queued so
                        // it enters the queue once.
                        if (!blocked[neighbor] && !reached[neighbor]) {
                            reached[neighbor] = true;
                            queue.addLast(neighbor);
                        }
                    }
                }

                Integer unreached = null;
                // Finds the first doorway still cut off from the start.
                for (int index = 0; index < initialShapes.size(); index++) {
                    Object shape = initialShapes.get(index);
                    if (!reached[((Number) shape).intValue()]) {
                        unreached = (Integer) shape;
                        break;
                    }
                }

                int nextBudget;
                Integer target;
                // The budget only starts shrinking once every doorway is reached; until then
                // carves leave it unchanged.
                if (unreached == null) {
                    nextBudget = budget - 1;
                    if (budget <= 0) {
                        // With the budget spent, carving goes on only toward an isolated cell; if
                        // none is found, the grid is validated and this attempt's carving ends.
                        Integer isolated = ColorUtils.findIsolatedCell(n, n, blocked);
                        if (isolated == null) {
                            // outcome is set before validation and reset to null when the check
                            // fails, so a failed grid discards the attempt.
                            outcome = new Pair(blocked, completedShapes);
                            if (ComposeUtils.isValidSolution(ColorUtils.buildLayout(n, n, blocked, completedShapes), blocked)) {
                                break;
                            }
                            outcome = null;
                            break;
                        }
                        // The target lies n + 1 cells further on; with n = 10, isolated cell 23
                        // gives 34, one row down and one column right.
                        target = isolated.intValue() + n + 1;
                    } else {
                        target = null;
                    }
                } else {
                    nextBudget = budget;
                    target = null;
                }

                // walls next to the reached area that can be opened without making a 2x2 open square
                IndexRange allCells = new IndexRange(0, cellCount - 1, 1);
                ArrayList candidates = new ArrayList<>();
                Iterator cellIterator = allCells.iterator();
                while (cellIterator.hasNext()) {
                    Object cellObject = cellIterator.next();
                    int cell = ((Number) cellObject).intValue();
                    // A candidate must be a wall that is not marked used and has a neighbor in the
                    // reached area.
                    if (!blocked[cell] || used[cell]) {
                        continue;
                    }
                    ArrayList around = ColorUtils.neighbors(n, cell, blocked);
                    if (around.isEmpty()) {
                        continue;
                    }
                    boolean touchesReached = false;
                    for (int index = 0; index < around.size(); index++) {
                        if (reached[((Number) around.get(index)).intValue()]) {
                            touchesReached = true;
                            break;
                        }
                    }
                    if (!touchesReached) {
                        continue;
                    }

                    int column = cell % n;
                    int row = cell / n;
                    boolean keepsSquaresClosed = true;
                    blocks:
                    for (int dy = -1; dy < 1; dy++) {
                        for (int dx = -1; dx < 1; dx++) {
                            IndexRange corners = IntRanges.until(0, 4);
                            if (corners instanceof Collection && ((Collection) corners).isEmpty()) {
                                keepsSquaresClosed = false;
                                break blocks;
                            }
                            boolean closed = false;
                            IntIterator cornerIterator = corners.iterator();
                            while (cornerIterator.hasNext()) {
                                int corner = cornerIterator.nextInt();
                                int x = corner % 2 + (column + dx);
                                int y = corner / 2 + (row + dy);
                                // The cell itself counts as open, as it would be after carving.
                                if (!(x == column && y == row || x >= 0 && x < n && y >= 0 && y < n && !blocked[y * n + x])) {
                                    closed = true;
                                    break;
                                }
                            }
                            if (!closed) {
                                keepsSquaresClosed = false;
                                break blocks;
                            }
                        }
                    }

                    if (keepsSquaresClosed) {
                        candidates.add(cellObject);
                    }
                }

                if (candidates.isEmpty()) {
                    outcome = null;
                    break;
                }

                // Candidates next to the previous carve; lastCarved starts at -1, so the first
                // round normally finds none.
                ArrayList nearLast = new ArrayList<>();
                for (int index = 0; index < candidates.size(); index++) {
                    Object candidate = candidates.get(index);
                    if (ColorUtils.neighbors(n, ((Number) candidate).intValue(), blocked).contains(lastCarved)) {
                        nearLast.add(candidate);
                    }
                }

                // Choice order: nearest to the isolated target; else, when nextBoolean is true,
                // nearest to an unreached doorway; else, when nextInt(4) is not 0, a cell next to
                // the last carve; else any candidate.
                if (target != null) {
                    Iterator candidateIterator = candidates.iterator();
                    if (!candidateIterator.hasNext()) {
                        Logger.emptyCollection();
                        return null;
                    }
                    Object closest = candidateIterator.next();
                    if (candidateIterator.hasNext()) {
                        int closestCell = ((Number) closest).intValue();
                        // Distance is Manhattan, using row = index / n and column = index % n;
                        // ties keep the earlier candidate because only a strictly smaller distance
                        // replaces it.
                        int closestDistance = Math.abs(closestCell / n - target / n) + Math.abs(closestCell % n - target % n);
                        do {
                            Object other = candidateIterator.next();
                            int otherCell = ((Number) other).intValue();
                            int distance = Math.abs(otherCell / n - target / n) + Math.abs(otherCell % n - target % n);
                            if (closestDistance > distance) {
                                closest = other;
                                closestDistance = distance;
                            }
                        } while (candidateIterator.hasNext());
                    }
                    lastCarved = ((Number) closest).intValue();
                } else if (unreached != null && rng.nextBoolean()) {
                    Iterator candidateIterator = candidates.iterator();
                    if (!candidateIterator.hasNext()) {
                        Logger.emptyCollection();
                        return null;
                    }
                    Object closest = candidateIterator.next();
                    if (candidateIterator.hasNext()) {
                        int closestCell = ((Number) closest).intValue();
                        int closestDistance = Math.abs(closestCell / n - unreached / n) + Math.abs(closestCell % n - unreached % n);
                        do {
                            Object other = candidateIterator.next();
                            int otherCell = ((Number) other).intValue();
                            int distance = Math.abs(otherCell / n - unreached / n) + Math.abs(otherCell % n - unreached % n);
                            if (closestDistance > distance) {
                                closest = other;
                                closestDistance = distance;
                            }
                        } while (candidateIterator.hasNext());
                    }
                    lastCarved = ((Number) closest).intValue();
                } else if (!nearLast.isEmpty() && rng.nextInt(4) != 0) {
                    lastCarved = ((Number) CollectionsExt.random(nearLast, rng)).intValue();
                } else {
                    lastCarved = ((Number) CollectionsExt.random(candidates, rng)).intValue();
                }

                // Opens the chosen cell and moves to the budget computed before the choice.
                blocked[lastCarved] = false;
                budget = nextBudget;
            }

            if (outcome != null) {
                boolean[] grid = (boolean[]) outcome.first;
                Set marks = (Set) outcome.second;
                PuzzleSpec layout = ColorUtils.buildLayout(n, n, grid, marks);
                Set initialCells = layout.fixedCells;
                ArrayList conflicts = ComposeUtils.collectUnsetCells(layout);
                if (conflicts != null) {
                    int cellTotal = initialCells.size();
                    // Allows up to a third more fixed cells than the first layout, at least 2
                    // more; 9 fixed cells allow 9 + 3 = 12.
                    int maxCells = Math.max(2, initialCells.size() / 3) + cellTotal;
                    int remaining = 150;
                    // flip cells while that does not add conflicts
                    while (!conflicts.isEmpty()) {
                        int nextRemaining = remaining - 1;
                        if (remaining <= 0) {
                            break;
                        }
                        if (!Coroutines.isActive(scope)) {
                            return null;
                        }
                        int flipped = ((Number) CollectionsExt.random(conflicts, rng)).intValue();
                        // The flip is tentative and is undone below unless the new layout passes
                        // every check and has no more unset cells than before.
                        grid[flipped] ^= true;
                        PuzzleSpec changed = ColorUtils.buildLayout(n, n, grid, marks);
                        ArrayList changedConflicts;
                        // A flip is rejected if it pushes the fixed cells past maxCells, fails the
                        // solution check or leaves an isolated cell.
                        if (changed.fixedCells.size() <= maxCells && ComposeUtils.isValidSolution(changed, grid) && ColorUtils.findIsolatedCell(n, n, grid) == null) {
                            changedConflicts = ComposeUtils.collectUnsetCells(changed);
                        } else {
                            changedConflicts = null;
                        }
                        remaining = nextRemaining;
                        // Equal counts are accepted as well, so the search can move between states
                        // with the same number of unset cells.
                        if (changedConflicts != null && changedConflicts.size() <= conflicts.size()) {
                            layout = changed;
                            conflicts = changedConflicts;
                            continue;
                        }
                        grid[flipped] ^= true;
                    }
                    // Only a layout with no unset cells left is returned; otherwise the next
                    // attempt begins.
                    if (conflicts.isEmpty()) {
                        return layout;
                    }
                }
            }
        }

        return null;
    }
}
