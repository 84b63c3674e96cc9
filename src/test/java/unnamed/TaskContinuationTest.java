/*
 * Invokes TaskContinuation in two of its kinds through a small helper. Kind 15 sets the view's
 * keep-screen-on flag from the keepScreenOn preference and returns a Task whose dispose clears the
 * flag. Kind 26 attaches content to a CompositionHost: it waits until the HostLifecycle reached
 * through ViewOwners is CREATED, then hands the block to the host's setter. Called from another
 * thread, it posts the attach to the main looper instead, and it disposes the host once the
 * lifecycle is DESTROYED.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TaskContinuation's cases 15 and 26: keep screen on and the host view's content (Robolectric, SDK 35). */
@RunWith(RobolectricTestRunner.class)
public class TaskContinuationTest {
    /**
     * owner and argument go to the constructor with the kind byte; value is the single invoke
     * argument, and the result is returned uncast.
     */
    private static Object run(Object owner, Object argument, int kind, Object value) {
        return new TaskContinuation(owner, argument, (byte) kind).invoke(value);
    }

    // Keep screen on, on unless the preference says off; the effect's disposal lets it sleep.
    @Test
    public void keepScreenOnFollowsPreferences() {
        View view = new View(RuntimeEnvironment.getApplication());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("keep", 0);
        Signal scope = new Signal() {};
        // Any Signal serves as the effect scope here, and the result is the disposal callback.
        Task onDispose = (Task) run(view, prefs, 15, scope);
        assertTrue(view.getKeepScreenOn());
        onDispose.dispose();
        assertFalse(view.getKeepScreenOn());
        // With keepScreenOn stored as false, the flag that was set by hand is cleared.
        prefs.edit().putBoolean("keepScreenOn", false).commit();
        view.setKeepScreenOn(true);
        run(view, prefs, 15, scope);
        assertFalse(view.getKeepScreenOn());
    }

    // The host view's content reaches the composition once the lifecycle is CREATED.
    @Test
    public void hostContentIsSetOnceCreated() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = new View(activity);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        HostLifecycle lifecycle = new HostLifecycle();
        // The owners hand out the test's own lifecycle, so the test decides when the host may
        // attach.
        ViewOwners owners = new ViewOwners(root, () -> lifecycle);
        List<ComposableBlock> set = new ArrayList<>();
        // The host's setter collects each content block it receives, which lets the test count
        // attaches.
        CompositionHost host = new CompositionHost(set::add, owners);
        int[] calls = {0};
        ComposableBlock content = new ComposableBlock(1, true, (Function2) (composer, changed) -> ++calls[0]);
        // The attach records the lifecycle at once, but sets no content while the lifecycle is
        // below CREATED.
        run(host, content, 26, owners);
        assertSame(lifecycle, host.lifecycle);
        assertTrue(set.isEmpty());
        // Reaching CREATED releases the pending content.
        lifecycle.moveTo(LifecycleStage.CREATED);
        assertEquals(1, set.size());
        // The block handed on calls the original lambda.
        set.get(0).invoke(null, 0);
        assertEquals(1, calls[0]);
        lifecycle.moveTo(LifecycleStage.RESUMED);
        // Once the lifecycle is past CREATED, a new block is set immediately.
        run(host, new ComposableBlock(2, true, (Function2) (composer, changed) -> Unit.INSTANCE), 26, owners);
        assertEquals(2, set.size());

        // From another thread the attach is posted to the view's looper.
        CompositionHost late = new CompositionHost(set::add, owners);
        // Joining the thread makes sure the post has happened before lifecycle is checked and
        // found still null.
        Thread thread = new Thread(() -> run(late, content, 26, owners));
        thread.start();
        thread.join();
        assertNull(late.lifecycle);
        // Idling the main looper runs the posted attach, which sets the third block.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(lifecycle, late.lifecycle);
        assertEquals(3, set.size());

        lifecycle.moveTo(LifecycleStage.DESTROYED);
        // Once the lifecycle is DESTROYED, running the attach disposes the host instead of setting
        // content.
        run(host, content, 26, owners);
        assertTrue(host.disposed);
        assertEquals(3, set.size());
    }
}
