package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1, 15, 17 and 19 through TaskContinuation's cases and ResourceCloser (Robolectric, SDK 35). */
@RunWith(RobolectricTestRunner.class)
public class TaskContinuationTest {
    private static Object run(Object owner, Object argument, int kind, Object value) {
        return new TaskContinuation(owner, argument, (byte) kind).invoke(value);
    }

    // Job 1: keep screen on, on unless the preference says off; the effect's disposal lets it sleep.
    @Test
    public void keepScreenOnFollowsPreferences() {
        View view = new View(RuntimeEnvironment.getApplication());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("keep", 0);
        Signal scope = new Signal() {};
        Task onDispose = (Task) run(view, prefs, 15, scope);
        assertTrue(view.getKeepScreenOn());
        onDispose.dispose();
        assertFalse(view.getKeepScreenOn());
        prefs.edit().putBoolean("keepScreenOn", false).commit();
        view.setKeepScreenOn(true);
        run(view, prefs, 15, scope);
        assertFalse(view.getKeepScreenOn());
    }

    // Job 1: the host view's content reaches the composition once the lifecycle is CREATED.
    @Test
    public void hostContentIsSetOnceCreated() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = new View(activity);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        HostLifecycle lifecycle = new HostLifecycle();
        ViewOwners owners = new ViewOwners(root, () -> lifecycle);
        List<ComposableBlock> set = new ArrayList<>();
        CompositionHost host = new CompositionHost(set::add, owners);
        int[] calls = {0};
        ComposableBlock content = new ComposableBlock(1, true, (SuspendFunction) (composer, changed) -> ++calls[0]);
        run(host, content, 26, owners);
        assertSame(lifecycle, host.lifecycle);
        assertTrue(set.isEmpty());
        lifecycle.moveTo(LifecycleStage.CREATED);
        assertEquals(1, set.size());
        set.get(0).invoke(null, 0);
        assertEquals(1, calls[0]);
        lifecycle.moveTo(LifecycleStage.RESUMED);
        run(host, new ComposableBlock(2, true, (SuspendFunction) (composer, changed) -> Unit.INSTANCE), 26, owners);
        assertEquals(2, set.size());

        // From another thread the attach is posted to the view's looper.
        CompositionHost late = new CompositionHost(set::add, owners);
        Thread thread = new Thread(() -> run(late, content, 26, owners));
        thread.start();
        thread.join();
        assertNull(late.lifecycle);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(lifecycle, late.lifecycle);
        assertEquals(3, set.size());

        lifecycle.moveTo(LifecycleStage.DESTROYED);
        run(host, content, 26, owners);
        assertTrue(host.disposed);
        assertEquals(3, set.size());
    }

    private static FontEntry entry(int weight, int style) {
        return new FontEntry(weight + style, new FontWeightLevel(weight), style);
    }

    private static Object font(FontFamily family, int weight, int style, Cache cache) {
        Lookup lookup = new Lookup(new TypefaceFactory(0), new PrimaryCache(16), new SecondaryCache(16));
        Resolver resolver = new Resolver(new Fallback(lookup, null), cache, query -> "fallback", new TypefaceFactory(0));
        return ((ReadyResult) run(resolver, new Query(family, new FontWeightLevel(weight), style, new FontSynthesis(0)), 7, null)).value;
    }

    private static Object font(List entries, int weight, int style) {
        return font(new IconSet(entries), weight, style, e -> e);
    }

    // Job 15: the font of a family chosen by weight and style, and the platform families.
    @Test
    public void fontChoiceByWeightAndStyle() {
        FontEntry w100 = entry(100, 0), w200 = entry(200, 0), w300 = entry(300, 0), w400 = entry(400, 0);
        FontEntry w500 = entry(500, 0), w700 = entry(700, 0), w900 = entry(900, 0), italic300 = entry(300, 1);
        assertSame(w500, font(asList(w400, w500), 500, 0));
        assertSame(w200, font(asList(w100, w200, w500), 300, 0));
        assertSame(w500, font(asList(w500, w700), 300, 0));
        assertSame(w700, font(asList(w400, w700, w900), 600, 0));
        assertSame(w500, font(asList(w300, w500, w700), 400, 0));
        assertSame(w700, font(asList(w700, w900), 400, 0));
        assertSame(italic300, font(asList(w400, italic300), 400, 1));
        assertEquals("fallback", font(new IconSet(asList(w400)), 400, 0, e -> {
            throw new Exception("unreadable");
        }));
        assertNotNull((Typeface) font(new SansFamily(), 300, 0, null));
        assertNotNull((Typeface) font(new FontGeneric(), 700, 1, null));
        try {
            font(new FontFamily(), 400, 0, null);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Could not load font", expected.getMessage());
        }
    }

    // Job 19: a session's teardown closes its closeables, then runs its releasables in order.
    @Test
    public void resourceCloserTearsDownSession() {
        ResourceRegistry registry = new ResourceRegistry();
        List<String> log = new ArrayList<>();
        registry.closeables.add((AutoCloseable) () -> log.add("closed"));
        registry.releasables.add(new Releasable(null, null) {
            @Override
            public void release() {
                log.add("released");
            }
        });
        int[] callbacks = {0};
        Session session = new Session(() -> ++callbacks[0], registry, null);
        ResultHolder holder = new ResultHolder();
        holder.right = "done";
        new ResourceCloser(holder, session, (byte) 0).run();
        assertEquals(asList("closed", "released"), log);
        assertTrue(registry.closeables.isEmpty() && registry.releasables.isEmpty());
        holder.left = "cancelled";
        new ResourceCloser(holder, session, (byte) 0).run();
        assertEquals(1, callbacks[0]);
        registry.closeables.add("not closeable");
        holder.left = null;
        try {
            new ResourceCloser(holder, session, (byte) 0).run();
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(1, registry.closeables.size());
        }
    }

    // Job 17: the small toolkit cases do their work.
    @Test
    public void smallCasesDoTheirWork() {
        Cleanup cleanup = new Cleanup();
        Handle handle = new Handle() {};
        cleanup.items.add(handle);
        run(cleanup, handle, 0, null);
        assertTrue(cleanup.items.isEmpty());

        JobOwner job = new JobOwner();
        boolean[] disposed = {false};
        job.pendingTask = () -> disposed[0] = true;
        Chain chain = new Chain();
        JobState state = new JobState(chain);
        run(job, state, 1, null);
        assertTrue(disposed[0]);
        assertSame(Unit.INSTANCE, chain.currentState());
        assertNull(state.completion);

        MetricsHolder keys = new MetricsHolder();
        Presenter presenter = (Presenter) run(null, keys, 12, new java.util.HashMap());
        Task closer = (Task) run(presenter, "item", 11, null);
        assertTrue(keys.keys.contains("item"));
        closer.dispose();
        assertFalse(keys.keys.contains("item"));

        ScrollTarget scroller = new ScrollTarget(0);
        run(new DensityImpl(2f, 1f), scroller, 14, new PixelSize(Offsets.ints(1000, 1000)));
        assertEquals(Integer.valueOf(1000 - 600 - 52 + 12), scroller.getValue());

        Store store = new Store();
        Throwable cause = new RuntimeException("closed");
        run(store, cause, 20, new IllegalStateException("late"));
        assertSame(cause, store.closeCause);
        assertEquals(1, cause.getSuppressed().length);
        assertSame(Mode.ShutDown, store.state.flow.getValue());
        run(store, cause, 20, new CancellationException());
        assertEquals(1, cause.getSuppressed().length);

        Mover mover = new Mover();
        run(mover, new Drag(DragAxis.Horizontal), 21, new ScrollDelta(Offsets.pack(3f, 4f), true));
        assertEquals(Offsets.pack(-3f, 0f), mover.total);

        Wrapper2 requests = new Wrapper2(new TypefaceFactory(0), new PrimaryCache(4));
        Query query = new Query(new FontGeneric(), FontWeightLevel.NORMAL, 0, null);
        run(requests, query, 24, new ReadyResult("typeface", true));
        assertNotNull(requests.cache.get(new Query(query.family, new FontWeightLevel(400), 0, null)));
        run(requests, query, 24, new ReadyResult("typeface", false));
        assertNull(requests.cache.get(query));

        FrameTimer timer = new FrameTimer();
        timer.pendingDelta = 2.5f;
        List<Object> deltas = new ArrayList<>();
        run(timer, (MenuNavigator) deltas::add, 25, 16L);
        run(timer, (MenuNavigator) deltas::add, 25, 32L);
        assertEquals(asList(2.5f, 0f), deltas);
    }
}
