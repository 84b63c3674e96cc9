/*
 * Each SwitchTask runs synchronously through invoke, with the byte passed last choosing its kind.
 * Its effect is read back from preferences, MutableState arguments or the activity controller.
 * Kind 5 overwrites all preferences from a map and recreates the activity, kind 6 derives mistaken
 * cells from a board and its solution, and kind 7 leaves the tutorial. SaveCoordinatesContinuation
 * is checked storing the chosen campaign coordinates.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** SwitchTask kinds 5, 6 and 7 and the campaign's saved choice. Robolectric for preferences and recreate. */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class SwitchTaskTest {
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
    }

    @Test
    public void loadingOtherProgressReplacesPreferencesAndRecreates() {
        SharedPreferences sp = prefs();
        // A key absent from the new map, which shows the old contents are cleared rather than
        // merged.
        sp.edit().putString("stale", "x").commit();
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("music", 0.5f);
        values.put("keepOn", true);
        values.put("count", 3);
        values.put("time", 4L);
        values.put("C:1", "0:1212");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity before = controller.get();
        // Kind 5 writes float, boolean, int, long and string values with their types kept, which
        // the map comparison below needs.
        new SwitchTask(sp, values, before, (byte) 5).invoke();
        // Idling the main looper lets posted work, such as the recreation, run before the checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(values, sp.getAll());
        // Recreation leaves the controller holding a new activity instance.
        assertNotSame(before, controller.get());
    }

    @Test
    public void mistakesAreMarksThatDifferFromTheSolution() {
        PuzzleBoard board = new PuzzleBoard(new PuzzleSpec(3, 1, new int[] {1}, new int[] {0, 0, 1}, Collections.emptySet(), Collections.emptySet()), null, "m");
        MutableState wrong = new MutableState(null);
        MutableState checked = new MutableState(false);
        board.setCells(new int[] {1, 2, 0});
        // With no solution yet, no cell counts as a mistake and checked becomes true.
        new SwitchTask(board, wrong, checked, (byte) 6).invoke();
        assertEquals(Collections.emptySet(), wrong.getValue());
        assertEquals(true, checked.getValue());
        board.solution.setValue(new boolean[] {false, false, true});
        new SwitchTask(board, wrong, checked, (byte) 6).invoke();
        // The solution is open, open, wall: cell 0, marked 1 on an open cell, is wrong; cell 1,
        // marked 2, agrees; unmarked cell 2 is not judged.
        assertEquals(Collections.singleton(0), wrong.getValue());
        board.setCells(new int[] {2, 1, 1});
        new SwitchTask(board, wrong, checked, (byte) 6).invoke();
        // Now cell 0's 2 agrees, cell 1's 1 lies on an open cell, and cell 2's 1 matches the wall,
        // which leaves only cell 1.
        assertEquals(Set.of(1), wrong.getValue());
    }

    @Test
    public void tutorialEndOpensTheCampaign() {
        MutableState rule = new MutableState(4);
        MutableState step = new MutableState(2);
        MutableState screen = new MutableState(MenuScreen.TUTORIAL);
        // Kind 7 resets both counters to 0 and moves the screen from TUTORIAL to CAMPAIGN.
        new SwitchTask(rule, step, screen, (byte) 7).invoke();
        assertEquals(0, rule.getValue());
        assertEquals(0, step.getValue());
        assertEquals(MenuScreen.CAMPAIGN, screen.getValue());
    }

    @Test
    public void campaignChoiceIsRememberedUnderLast() {
        SharedPreferences sp = prefs();
        // The two numbers are joined after C as C:2:7; the continuation completes in this one
        // call, given GlobalScope and a null continuation.
        new SaveCoordinatesContinuation(sp, 2, 7, null).invoke(GlobalScope.INSTANCE, null);
        assertEquals("C:2:7", sp.getString("last", null));
    }
}
