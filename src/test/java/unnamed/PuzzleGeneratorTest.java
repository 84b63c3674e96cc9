/*
 * Runs PuzzleGenerator as a coroutine body through runBlocking and checks the spec it returns.
 * Deduction must decide that spec fully, the search must find one layout that passes every rule,
 * and its id must depend on size and seed. A cancelled scope makes the generator return null, and
 * ColorUtils.buildLayout is checked on the ROOM grid of the core tests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: the generator's directions share a class with the screens' Android colour filter.
@RunWith(RobolectricTestRunner.class)
public class PuzzleGeneratorTest {
    static PuzzleSpec generate(int size, long seed) throws InterruptedException {
        // runBlocking runs the suspending generator to completion on the test thread and returns
        // its result, which is cast to the spec.
        return (PuzzleSpec) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PuzzleGenerator(size, new RandomSource(seed), null));
    }

    @Test
    public void generatedDungeonIsValidWithExactlyOneSolution() throws InterruptedException {
        PuzzleSpec spec = generate(8, 42L);
        assertNotNull(spec);
        // Deduction leaves no cell for the search, and the exhaustive search below confirms there
        // is a single solution.
        assertTrue(ComposeUtils.collectUnsetCells(spec).isEmpty());
        ArrayList solutions = new ArrayList();
        PuzzleSolver solver = new PuzzleSolver(spec);
        ComposeUtils.searchSolutions(solver, spec, solutions, new SearchCounter(), solver.initialState());
        assertEquals(1, solutions.size());
        assertTrue(ComposeUtils.isValidSolution(spec, (boolean[]) solutions.get(0)));
    }

    @Test
    public void theSeedAndSizeDecideThePuzzle() throws InterruptedException {
        assertEquals(generate(7, 5L).getId(), generate(7, 5L).getId());
        // Changing only the seed changes the id.
        assertNotEquals(generate(7, 5L).getId(), generate(7, 6L).getId());
    }

    @Test
    public void aCancelledScopeGivesNothing() {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        CoroutineScopeKt.cancel(scope, null);
        // The generator is invoked directly on a scope whose job is already cancelled, with no
        // continuation, and yields null.
        assertNull(new PuzzleGenerator(8, new RandomSource(1L), null).invoke(scope, null));
    }

    @Test
    public void buildLayoutCountsWallsAndPlacesMonstersAtDeadEnds() {
        String grid = "...#M" + ".T..." + "...#." + "####." + "M....";
        boolean[] walls = new boolean[25];
        for (int i = 0; i < 25; i++) {
            walls[i] = grid.charAt(i) == '#';
        }
        // From the ROOM walls and treasure cell 6, buildLayout counts rows [1, 0, 1, 4, 0] and
        // columns [1, 1, 1, 3, 0], and puts monsters on cells 4 and 20, the two open cells with a
        // single open neighbour.
        PuzzleSpec spec = ColorUtils.buildLayout(5, 5, walls, Collections.singleton(6));
        assertArrayEquals(new int[]{1, 0, 1, 4, 0}, spec.rowClues);
        assertArrayEquals(new int[]{1, 1, 1, 3, 0}, spec.columnClues);
        assertEquals(new HashSet<>(Arrays.asList(4, 20)), spec.fixedCells);
        assertEquals(Collections.singleton(6), spec.groupCells);
        assertTrue(ComposeUtils.isValidSolution(spec, walls));
    }
}
