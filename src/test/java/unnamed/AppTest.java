/*
 * Robolectric tests that start MainActivity fully and drive it as a user would. Buttons are found
 * by their label in the semantics tree and clicked through their click action. Cells are read from
 * their descriptions, and marks are made by synthetic touches or custom actions. The main looper
 * is drained after every action, so recomposition and posted work finish before anything is
 * asserted. Solutions come from the game's own solver, so the level data is not hard-coded here.
 * Work that finishes later is awaited by polling the tree with short sleeps.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's jobs, run from MainActivity by pressing what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * setup() takes the activity through create, start and resume, so each test begins on the menu
     * with its composition live.
     */
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();

    // each test's activity is destroyed, as the system does, so its composition lets go
    @After
    public void destroy() {
        this.controller.pause().stop().destroy();
    }

    /**
     * Runs the tasks queued on the main looper; without this, work posted by a click or a touch
     * would not have run when the test reads the view.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    RootView view() {
        idle();
        return this.activity.view;
    }

    String tree() {
        return view().semanticsTree();
    }

    /**
     * The label may sit on a text inside a card, so the search climbs to the nearest parent that
     * has a click action. It stops at the root and returns that node's semantics even if the root
     * has none.
     */
    SemanticsConfig node(String label) {
        LayoutNode node = view().find(label);
        assertNotNull(label + " in\n" + tree(), node);
        while (RootView.semanticsOf(node).get(SemanticsActionKeys.ON_CLICK) == null && node.parent != null) {
            node = node.parent;
        }
        return RootView.semanticsOf(node);
    }

    /**
     * Invokes the found node's click action directly, as an accessibility service would, then
     * idles so the effects of the click are visible.
     */
    void click(String label) {
        ((Action) ((LabeledAction) node(label).get(SemanticsActionKeys.ON_CLICK)).action).invoke();
        idle();
    }

    // The cell's description, "Row r, column c: ..." (rows and columns from 1).
    String cell(int row, int column) {
        for (String line : tree().split("\n")) {
            int start = line.indexOf("Row " + row + ", column " + column + ":");
            if (start >= 0) {
                // The description runs up to the next ';' in the tree dump, so the result reads
                // like "Row 1, column 1: wall".
                return line.substring(start, line.indexOf(';', start));
            }
        }
        throw new AssertionError("no cell " + row + "," + column);
    }

    // A touch on the cell's centre, or a drag from it to the other cell.
    void touch(int row, int column, int toRow, int toColumn) {
        RootView view = view();
        Bounds from = view.find(cell(row, column)).outer().boundsInRoot();
        Bounds to = view.find(cell(toRow, toColumn)).outer().boundsInRoot();
        long time = SystemClock.uptimeMillis();
        // These are the centres of the two cells' bounds; for a tap both cells are the same, so
        // every event lands on one point.
        float x = (from.left + from.right) / 2f;
        float y = (from.top + from.bottom) / 2f;
        float tx = (to.left + to.right) / 2f;
        float ty = (to.top + to.bottom) / 2f;
        // The gesture is a down, a move halfway, a move to the end and an up, 10 ms apart and all
        // sharing the down time.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (x + tx) / 2f, (y + ty) / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, tx, ty, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, tx, ty, 0));
        idle();
    }

    /**
     * Every custom action with a matching label is run, not only the first. The semantics are read
     * from the cell's own node, not from a clickable parent.
     */
    void customAction(int row, int column, String label) {
        SemanticsConfig config = RootView.semanticsOf(view().find(cell(row, column)));
        for (Object action : (List) config.get(SemanticsActionKeys.CUSTOM_ACTIONS)) {
            if (((CustomAccessibilityAction) action).label.equals(label)) {
                ((CustomAccessibilityAction) action).action.invoke();
            }
        }
        idle();
    }

    void openLevel1() {
        click("Campaign");
        click("Level 1, 6 by 6");
    }

    // The walls of a puzzle's one solution.
    static boolean[] solution(PuzzleSpec spec) {
        // The search is expected to add each solution to this list, and index 0 is taken; a puzzle
        // with no solution fails here with IndexOutOfBoundsException.
        java.util.ArrayList solutions = new java.util.ArrayList();
        PuzzleSolver solver = new PuzzleSolver(spec);
        ComposeUtils.searchSolutions(solver, spec, solutions, new SearchCounter(), solver.initialState());
        return (boolean[]) solutions.get(0);
    }

    boolean[] solution(int level) {
        return solution(Campaign.levels(this.activity).get(level));
    }

    // Marks the walls of the solution (the other cells count as open).
    void solve(PuzzleSpec spec) {
        boolean[] walls = solution(spec);
        for (int i = 0; i < walls.length; i++) {
            if (walls[i]) {
                // Converts the index to a 1-based row and column: with 6 columns, index 13 is row
                // 3, column 2.
                customAction(i / spec.columns + 1, i % spec.columns + 1, "Wall");
            }
        }
    }

    /**
     * At start, the four menu cards must be clickable, the menu music must be on, and the
     * keep-screen-on flag must be set.
     */
    @Test
    public void startShowsTheMenuWithMenuMusicAndKeepsTheScreenOn() {
        for (String card : new String[]{"Tutorial", "Campaign", "Endless", "Options"}) {
            assertNotNull(node(card).get(SemanticsActionKeys.ON_CLICK));
        }
        assertTrue(this.activity.sound.menuMode);
        assertEquals(MusicTrack.MENU, this.activity.sound.mode);
        assertTrue(this.activity.view.getKeepScreenOn());
    }

    // The game switches to the game track and stops the menu's; pause gives focus back.
    @Test
    public void musicFollowsTheScreenAndTheActivitysPause() {
        // The menu's player object is kept so it can be compared with the one used in the game.
        MusicPlayer menu = this.activity.sound.track;
        openLevel1();
        assertEquals(MusicTrack.LOOP, this.activity.sound.mode);
        assertTrue(menu.isPlaying);
        assertNotEquals(menu, this.activity.sound.track);
        this.controller.pause();
        assertEquals(MusicTrack.NONE, this.activity.sound.mode);
        // Pausing must abandon exactly the focus request the player holds; this is checked through
        // the shadow AudioManager.
        assertEquals(this.activity.sound.focusRequest, shadowOf(this.activity.sound.audioManager).getLastAbandonedAudioFocusRequest());
        this.controller.resume();
        assertEquals(MusicTrack.LOOP, this.activity.sound.mode);
    }

    /**
     * Back must return to the menu after each screen, or the next card's label would not be found.
     */
    @Test
    public void eachCardOpensItsScreenAndBackReturnsToTheMenu() {
        click("Tutorial");
        assertTrue(tree().contains("Next rule"));
        this.activity.onBackPressed();
        click("Options");
        assertTrue(tree().contains("Sound volume"));
        this.activity.onBackPressed();
        click("Campaign");
        assertTrue(tree().contains("Level 50, 10 by 10"));
        this.activity.onBackPressed();
        assertTrue(tree().contains("Endless"));
    }

    @Test
    public void campaignListsLevelsAndRemembersTheChoice() {
        // The exact dump line ties the "not started" state and an unchecked toggle to level 1.
        click("Campaign");
        assertTrue(tree().contains("StateDescription=not started; \n  ToggleableState=false; ContentDescription=Level 1, 6 by 6"));
        click("Level 2, 6 by 6");
        assertTrue(tree().contains("Row 1, column 1:"));
        this.activity.onBackPressed();
        assertTrue(tree().contains("ToggleableState=true; ContentDescription=Level 2, 6 by 6"));
        // The last choice is stored under "last" with a "C:" prefix and the 0-based level index,
        // so level 2 gives 1.
        assertTrue(this.activity.prefs.getString("last", "").startsWith("C:1:"));
    }

    @Test
    public void tapsCycleMarksAndADragFillsARow() {
        // One tap on an unknown cell makes a wall and a second makes it open. A drag along row 3
        // from column 1 to 4 walls all four cells. A tap on row 2, column 1 must leave its monster
        // in place.
        openLevel1();
        touch(1, 1, 1, 1);
        assertEquals("Row 1, column 1: wall", cell(1, 1));
        touch(1, 1, 1, 1);
        assertEquals("Row 1, column 1: open", cell(1, 1));
        touch(3, 1, 3, 4);
        for (int column = 1; column <= 4; column++) {
            assertEquals("Row 3, column " + column + ": wall", cell(3, column));
        }
        touch(2, 1, 2, 1);
        assertEquals("Row 2, column 1: monster", cell(2, 1));
        // two taps, and the drag's down and its two moves that filled cells
        assertEquals(5, shadowOf(this.activity.sound.soundPool).getResourcePlaybacks(R.raw.tap).size());
    }

    @Test
    public void undoAndRedoFollowTheHistory() {
        openLevel1();
        // Undo starts disabled because the history is empty; a single tap enables it.
        assertNotNull(node("Undo").get(SemanticsKeys.DISABLED));
        touch(1, 1, 1, 1);
        assertNull(node("Undo").get(SemanticsKeys.DISABLED));
        click("Undo");
        assertEquals("Row 1, column 1: unknown", cell(1, 1));
        click("Redo");
        assertEquals("Row 1, column 1: wall", cell(1, 1));
    }

    @Test
    public void resetEmptiesTheGridAfterTheConfirm() {
        openLevel1();
        assertNotNull(node("Reset").get(SemanticsKeys.DISABLED));
        // The drag walls row 1 from column 1 to 3. Cancel must keep those walls; Empty clears them
        // and closes the dialog.
        touch(1, 1, 1, 3);
        click("Reset");
        assertTrue(tree().contains("Empty this grid? Undo brings the marks back."));
        click("Cancel");
        assertEquals("Row 1, column 2: wall", cell(1, 2));
        click("Reset");
        click("Empty");
        assertEquals("Row 1, column 2: unknown", cell(1, 2));
        assertFalse(tree().contains("Empty this grid?"));
    }

    @Test
    public void solvingShowsTheMessageAndMarksTheLevelSolved() {
        openLevel1();
        // Marking only the solution's walls solves the level, and the confirm sound must play
        // exactly once.
        solve(Campaign.levels(this.activity).get(0));
        assertTrue(tree().contains("Dungeon solved!"));
        assertEquals(1, shadowOf(this.activity.sound.soundPool).getResourcePlaybacks(R.raw.confirm).size());
        this.activity.onBackPressed();
        assertTrue(tree().contains("StateDescription=solved; \n  ToggleableState=true; ContentDescription=Level 1, 6 by 6"));
    }

    @Test
    public void countsMetWithARuleBrokenAreReported() {
        openLevel1();
        // Two walls of the solution swapped with two open cells across a rectangle keep every count.
        boolean[] walls = solution(0);
        PuzzleSpec spec = Campaign.levels(this.activity).get(0);
        // Looks for a rectangle with walls on two opposite corners and open cells on the other
        // two, none of them a monster or treasure cell. Swapping the corners keeps every row and
        // column count. For example, a = 1 and b = 8 give c = 2 and d = 7, the cells (0,1), (1,2),
        // (0,2) and (1,1).
        for (int a = 0; a < 36; a++) {
            for (int b = a + 1; b < 36; b++) {
                int c = a / 6 * 6 + b % 6;
                int d = b / 6 * 6 + a % 6;
                int[] cells = {a, b, c, d};
                // a and b must differ in both row and column, or the four corners would not be
                // four distinct cells.
                boolean free = a / 6 != b / 6 && a % 6 != b % 6;
                for (int cell : cells) {
                    free &= !spec.fixedCells.contains(cell) && !spec.groupCells.contains(cell);
                }
                if (free && walls[a] && walls[b] && !walls[c] && !walls[d]) {
                    walls[a] = walls[b] = false;
                    walls[c] = walls[d] = true;
                    for (int i = 0; i < 36; i++) {
                        if (walls[i]) {
                            customAction(i / 6 + 1, i % 6 + 1, "Wall");
                        }
                    }
                    assertTrue(tree().contains("Every count is met, yet a rule is broken."));
                    return;
                }
            }
        }
        // Reached only if level 1's solution has no such rectangle.
        throw new AssertionError("no swap");
    }

    @Test
    public void checkCrossesOutTheMistakes() throws InterruptedException {
        // Check on an empty grid reports no mistake. A wall is then put on the first cell that is
        // open in the solution and not a monster, which makes exactly one mistake.
        openLevel1();
        click("Check");
        assertTrue(tree().contains("No mistake so far."));
        boolean[] walls = solution(0);
        int open = 0;
        while (walls[open] || Campaign.levels(this.activity).get(0).fixedCells.contains(open)) {
            open++;
        }
        customAction(open / 6 + 1, open % 6 + 1, "Wall");
        // Check is pressed again up to 100 times, 20 ms apart, until the report names the mistake,
        // so a result that arrives late does not fail the test.
        for (int i = 0; i < 100 && !tree().contains("1 mistake"); i++) {
            Thread.sleep(20);
            click("Check");
        }
        assertTrue(tree().contains("1 mistake, crossed out."));
    }

    @Test
    public void marksAreRestoredWhenReopenedAndAfterARestart() {
        // The wall must survive leaving and reopening the level, and then the destruction of the
        // activity and the start of a fresh one.
        openLevel1();
        touch(1, 1, 1, 1);
        this.activity.onBackPressed();
        click("Level 1, 6 by 6");
        assertEquals("Row 1, column 1: wall", cell(1, 1));
        this.controller.pause().stop().destroy();
        this.controller = Robolectric.buildActivity(MainActivity.class).setup();
        this.activity = this.controller.get();
        openLevel1();
        assertEquals("Row 1, column 1: wall", cell(1, 1));
        // Back from the level and then from the campaign reaches the menu; one more back finishes
        // the activity.
        this.activity.onBackPressed();
        idle();
        this.activity.onBackPressed();
        assertTrue(tree().contains("Endless"));
        this.activity.onBackPressed();
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void endlessMakesANewDungeonPerPress() throws Exception {
        click("Endless");
        // Two dungeons in a row must differ. The "6 x 6" size must give cells up to row 6 and none
        // in row 7.
        String first = waitForDungeon();
        click("New dungeon");
        assertNotEquals(first, waitForDungeon());
        click("6 x 6");
        assertTrue(waitForDungeon().contains("Row 6, column 6:"));
        assertFalse(tree().contains("Row 7, column 1:"));
    }

    String waitForDungeon() throws InterruptedException {
        // Polls up to 200 times, 20 ms apart (about 4 s), and returns the tree even if no cell has
        // appeared; the caller's assertion then reports the failure.
        for (int i = 0; i < 200 && !tree().contains("Row 1, column 1:"); i++) {
            Thread.sleep(20);
        }
        return tree();
    }

    // The semantics of the slider named label: the node after the label's text.
    SemanticsConfig slider(String label) {
        LayoutNode text = view().find(label);
        // Relies on the slider being the next sibling of its label's text in the same parent,
        // matching the order in which OptionsScreen emits them.
        List<LayoutNode> column = text.parent.children;
        return RootView.semanticsOf(column.get(column.indexOf(text) + 1));
    }

    @Test
    public void optionsChangeAndKeepTheSettings() {
        click("Options");
        assertTrue(tree().contains("Text=Sound volume;"));
        assertTrue(tree().contains("Text=Music volume;"));
        ((Function1) ((LabeledAction) slider("Music volume").get(SemanticsActionKeys.SET_PROGRESS)).action).invoke(0.3f);
        // The set-progress call above only changes state; idling lets it recompose before the
        // volume and the state description are read.
        idle();
        assertEquals(0.3f, this.activity.sound.musicVolume.getFloatValue(), 1e-6f);
        assertEquals("0.3", slider("Music volume").get(SemanticsKeys.STATE_DESCRIPTION));
        click("Keep screen on");
        // Turning the card off must both write false to the preference and clear the view's flag.
        assertFalse(this.activity.prefs.getBoolean("keepScreenOn", true));
        assertFalse(this.activity.view.getKeepScreenOn());
        click("System digits");
        assertTrue((Boolean) AppSettings.useSystemFont.getValue());
    }

    @Test
    public void anotherProgressIsKeptOrLoaded() {
        // The offer is a static field that Options reads when it first composes, so it is set
        // before the click and cleared at the end for later tests.
        SavedProgress.offered = Collections.singletonMap("last", "C:4:0");
        click("Options");
        click("Keep mine");
        assertFalse(tree().contains("Load"));
        this.activity.onBackPressed();
        click("Options");
        click("Load");
        assertEquals("C:4:0", this.activity.prefs.getString("last", null));
        // Loading replaces the saved values, so the keepScreenOn key is expected to be gone
        // afterwards.
        assertFalse(this.activity.prefs.contains("keepScreenOn"));
        SavedProgress.offered = null;
    }

    @Test
    public void tutorialRevealsRulesAndEndsInTheCampaign() {
        // At first only the first rule shows, and "Next rule" reveals the second. Both tutorial
        // puzzles are then solved in turn, and the second one's card leads to the campaign list.
        click("Tutorial");
        assertTrue(tree().contains(Directions.RULES[0]));
        assertFalse(tree().contains(Directions.RULES[1]));
        click("Next rule");
        assertTrue(tree().contains(Directions.RULES[1]));
        for (int puzzle = 0; puzzle < 2; puzzle++) {
            solve(Campaign.tutorial(this.activity).get(puzzle));
            click(puzzle == 0 ? "Next puzzle" : "To the campaign");
        }
        assertTrue(tree().contains("Level 1, 6 by 6"));
    }
}
