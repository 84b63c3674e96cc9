/*
 * Calls SwitchTask and TaskContinuation directly with the owner objects and arguments the toolkit
 * passes, each case picked by its byte kind. SwitchTask has one overload that takes a marker
 * instead. Each test builds its owners by hand, sets their fields, invokes one case and asserts on
 * the fields that case changed. run wraps the TaskContinuation form, passing its value to invoke.
 * The Robolectric main looper is idled where a case depends on a posted Handler message or on a
 * view being attached.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertNotNull;
import java.util.concurrent.CancellationException;

/** The toolkit's cases of SwitchTask and TaskContinuation, called as the toolkit calls them. */
@RunWith(RobolectricTestRunner.class)
public class ToolkitCasesTest {
    private static Object run(Object owner, Object argument, int kind, Object value) {
        // kind is narrowed to a byte, so values above 127 would wrap.
        return new TaskContinuation(owner, argument, (byte) kind).invoke(value);
    }

    // Bring-into-view gives the child's bounds after the scroll; the queue keeps only requests still out of view.
    @Test
    public void bringIntoViewScrollsToRequests() {
        BringIntoViewContainer container = new BringIntoViewContainer();
        BringIntoViewRequester requester = new BringIntoViewRequester();
        requester.container = container;
        Coordinator coordinates = new LayoutNode().outer();
        coordinates.position = Offsets.ints(0, 40);
        BoundsProvider child = () -> new Bounds(0f, 110f, 10f, 120f);
        try {
            // Before the container has a viewport size, the bring-into-view case throws
            // IllegalStateException.
            new SwitchTask(requester, coordinates, child, (byte) 1).invoke();
            fail();
        } catch (IllegalStateException expected) {
        }
        container.viewportSize = Offsets.ints(100, 100);
        // The returned bounds, 90 to 100, end exactly at the 100 px viewport's bottom edge, so the
        // child is scrolled only far enough to show its bottom.
        assertEquals(new Bounds(0f, 90f, 10f, 100f), new SwitchTask(requester, coordinates, child, (byte) 1).invoke());
        // A provider that gives no bounds leads to a null result.
        assertNull(new SwitchTask(requester, coordinates, (BoundsProvider) () -> null, (byte) 1).invoke());

        List<Object> results = new ArrayList<>();
        // There is one continuation per queued request, so the case's effect on each request can
        // be checked separately.
        CancellableContinuationImpl outOfView = CollectionsTest.waiting(results), inView = CollectionsTest.waiting(results), noBounds = CollectionsTest.waiting(results);
        container.pendingRequests.requests.add(new BringIntoViewRequest(() -> new Bounds(0f, 150f, 10f, 160f), outOfView));
        container.pendingRequests.requests.add(new BringIntoViewRequest(() -> new Bounds(0f, 10f, 10f, 20f), inView));
        container.pendingRequests.requests.add(new BringIntoViewRequest(() -> null, noBounds));
        // y is set to true here so the assertion below can show that kind 2 clears it.
        container.y = true;
        container.focusedChildBounds = () -> new Bounds(0f, 0f, 10f, 10f);
        Ref.LongRef step = new Ref.LongRef();
        ScrollPosition target = new ScrollPosition();
        new SwitchTask(container, step, target, (byte) 2).invoke();
        // Requests already in view (10 to 20) and requests with no bounds are completed and
        // dropped. The one at 150 to 160 stays queued, leaving a count of 1.
        assertTrue(inView.isCompleted() && noBounds.isCompleted());
        assertFalse(outOfView.isCompleted());
        assertEquals(1, container.pendingRequests.requests.count);
        assertFalse(container.y);
        // Bringing the bottom edge 160 to the viewport's 100 needs a step of 60 on y. The same
        // packed offset is also stored as the scroll target.
        assertEquals(Offsets.pack(0f, 60f), step.element);
        assertEquals(step.element, target.offset);
    }

    // The composition's tasks: counted slot given back, pass on another change list, per-key entries, list entries.
    @Test
    public void compositionTasksDoTheirWork() {
        int[] calls = {0};
        PackedStateCounter counter = new PackedStateCounter(0x10000005);
        Ref.IntRef slot = new Ref.IntRef();
        slot.element = 2;
        new SwitchTask((SlotReleaseCallback) () -> calls[0]++, new StateCounterHolder(counter), slot, (byte) 0).invoke();
        // With the high bits at 0x10000000, the low count goes down by one, from 5 to 4.
        assertEquals(0x10000004, counter.get());
        counter.set(0x18000005);
        new SwitchTask((SlotReleaseCallback) () -> calls[0]++, new StateCounterHolder(counter), slot, (byte) 0).invoke();
        // With 0x18000005, the counter is left unchanged, yet the callback still runs on both
        // invocations.
        assertEquals(0x18000005, counter.get());
        assertEquals(2, calls[0]);

        Composer host = new Composer(new LayoutNode());
        ChangeListWriter writer = host.changeListWriter;
        ChangeList own = writer.changeList, replacement = new ChangeList();
        SlotReader reader = new SlotReader();
        int[] ints = {1};
        PendingEntryMap entries = new PendingEntryMap();
        host.o = ints;
        host.v = entries;
        writer.e = true;
        List<Object> seen = new ArrayList<>();
        host.content = (composer, changed) -> seen.addAll(asList(writer.changeList, host.G, host.o, host.v, writer.e));
        // The cast picks the marker overload. During the content call, the replacement change list
        // and the reader are swapped in, and o, v and e are cleared.
        new SwitchTask(host, replacement, reader, (SwitchTaskMarker) null).invoke();
        assertEquals(asList(replacement, reader, null, null, false), seen);
        host.content = (composer, changed) -> {
            throw new IllegalStateException();
        };
        try {
            new SwitchTask(host, replacement, reader, (SwitchTaskMarker) null).invoke();
            fail();
        } catch (IllegalStateException expected) {
        }
        // Even when the content throws, the owner's change list, G, o, v and e are all restored,
        // as a finally block would leave them.
        assertTrue(own == writer.changeList && host.G == null && host.o == ints && host.v == entries && writer.e);

        Coordinator node = new LayoutNode().outer();
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = node;
        NodeEntryKey key = new NodeEntryKey();
        List<Object> got = new ArrayList<>();
        Function2 handler = (entry, k) -> {
            // The handler sees e as false on every call, even for the reused entry, and sets it so
            // later checks can tell.
            assertFalse(((NodeKeyEntry) entry).e);
            ((NodeKeyEntry) entry).e = true;
            return got.add(k == key ? entry : null);
        };
        new SwitchTask(handler, ref, key, (byte) 4).invoke();
        new SwitchTask(handler, ref, key, (byte) 4).invoke();
        new SwitchTask(handler, ref, new NodeEntryKey(), (byte) 4).invoke();
        // The same key hands back the same entry instance. A different key makes a second entry,
        // so the node holds 2.
        assertSame(got.get(0), got.get(1));
        assertSame(node, ((NodeKeyEntry) got.get(0)).node);
        assertEquals(2, node.q.size());

        EntryBuffer buffer = new EntryBuffer();
        KeyedListEntry e0 = new KeyedListEntry(1, null, 10), e1 = new KeyedListEntry(2, null, 11);
        buffer.entries.addAll(asList(e0, e1, new KeyedListEntry(3, null, 12)));
        // t is 1 before the run and 2 after it.
        buffer.t = 1;
        PendingEntrySource source = new PendingEntrySource();
        KeyedListEntry last = new KeyedListEntry(7, null, 14);
        source.pending.addAll(asList(new KeyedListEntry(5, null, 11), new KeyedListEntry(6, "x", 13), last));
        source.end = "end";
        EntryListResult list = (EntryListResult) new SwitchTask(new EntryAnchor(e1), buffer, source, (byte) 9).invoke();
        assertEquals(2, buffer.t);
        assertEquals("end", list.endMarker);
        // The result starts with the buffer's entries up to and including the anchor e1. The third
        // buffered entry is left out.
        assertEquals(asList(e0, e1), list.entries.subList(0, 2));
        KeyedListEntry rebuilt = (KeyedListEntry) list.entries.get(2);
        // The first two pending entries come back as one: a is taken from the second entry (6), b
        // from the first (11), and the extra value is dropped.
        assertTrue(rebuilt.a == 6 && rebuilt.extra == null && rebuilt.b == 11);
        // The last pending entry is kept as the same instance.
        assertSame(last, list.entries.get(3));
        buffer.t = 0;
        // With a null anchor and t at 0, the result is just the pending list.
        assertEquals(source.pending, ((EntryListResult) new SwitchTask(null, buffer, source, (byte) 9).invoke()).entries);
    }

    // A layer block's outline is kept on the node; a changed clip lays the node out again.
    @Test
    public void layerBlockUpdatesOutline() {
        Coordinator node = new LayoutNode().outer();
        node.layoutNode.needsLayout = false;
        // The outline is a rectangle from the origin to the layer's size.
        Shape shape = (size, direction, density) -> new IntRanges(new Bounds(0f, 0f, Offsets.x(size), Offsets.y(size)));
        boolean[] clip = {true};
        Function1 block = scope -> {
            GraphicsLayerScope layer = (GraphicsLayerScope) scope;
            layer.s = shape;
            layer.t = clip[0];
            // The size of 10.4 is kept as is in P, while O holds it as a whole 10.
            layer.size = Offsets.pack(10.4f, 20f);
            return Unit.INSTANCE;
        };
        Ref.BooleanRef changed = new Ref.BooleanRef();
        // The first run records the shape and outline and reports a change, but it does not ask
        // for layout.
        new SwitchTask(block, node, changed, (byte) 8).invoke();
        assertTrue(changed.element && node.Q && node.R);
        assertSame(shape, node.N);
        assertEquals(new Bounds(0f, 0f, 10.4f, 20f), node.P);
        assertEquals(new Bounds(0f, 0f, 10f, 20f), node.O);
        assertFalse(node.layoutNode.needsLayout);
        // Running again with identical values reports no change and asks for no layout.
        new SwitchTask(block, node, changed, (byte) 8).invoke();
        assertFalse(changed.element || node.layoutNode.needsLayout);
        clip[0] = false;
        // Turning the clip off after it was on clears Q and asks the node to be laid out again.
        new SwitchTask(block, node, changed, (byte) 8).invoke();
        assertFalse(node.Q);
        assertTrue(node.layoutNode.needsLayout);
    }

    // Offset, fixed-offset and layer placement of a child; a grid line's item offsets.
    @Test
    public void placementCasesPlaceTheChild() {
        LayoutNode owner = new LayoutNode();
        // A density of 2, so dp values in the placement cases are doubled into pixels.
        owner.rootDensity = new DensityImpl(2f, 1f);
        PlacementContext scope = owner.outer().placementContext;
        // This child records the position and layer block instead of placing itself, so each
        // case's result can be read back.
        var child = new MeasuredLayout() {
            Function1 layer;

            public void placeAt(long position, float zIndex, Function1 layerBlock) {
                this.position = position;
                this.layer = layerBlock;
            }
        };
        // The offset lambda gives (3, -4) only for this exact scope, which shows that kind 17
        // passes its scope through.
        run(new OffsetNode(s -> new PixelOffset(Offsets.ints(s == scope ? 3 : 0, -4)), true), child, 17, scope);
        assertEquals(Offsets.ints(3, -4), child.position);
        // At density 2, 1.3 and 0.4 become 2.6 and 0.8, placed at whole pixels (3, 1). This
        // replaces the earlier position rather than adding to it.
        run(new Shaper(1.3f, 0.4f, false), child, 18, scope);
        assertEquals(Offsets.ints(3, 1), child.position);
        Function1 block = layer -> Unit.INSTANCE;
        // Kind 22 places the child at the origin together with the given layer block.
        run(child, new LayerNode(block), 22, scope);
        assertEquals(0L, child.position);
        assertSame(block, child.layer);

        // Kind 10 gives one pair per item on the line. Each first value is 2 + i, and each offset
        // is (i, 1), with the 1 taken from the value passed in.
        List<?> line = (List<?>) run(new Directions(5, 2), (OffsetCalculator) Offsets::ints, 10, 1);
        assertEquals(2, line.size());
        for (int i = 0; i < 2; i++) {
            ValuePair pair = (ValuePair) line.get(i);
            assertEquals(2 + i, pair.first);
            assertEquals(Offsets.ints(i, 1), ((ItemOffset) pair.second).packed);
        }
    }

    // A change updates its holder before the callback; a card's checked flag and subtitle reach its semantics.
    @Test
    public void holderAndSemanticsCases() {
        Holder holder = new Holder(0);
        List<Object> seen = new ArrayList<>();
        // Kind 19 stores the new value before calling the callback, so the callback reads 5. A
        // null callback still stores 6.
        run(holder, (Function1) v -> seen.add(holder.getValue()), 19, 5);
        run(holder, null, 19, 6);
        assertEquals(asList(5), seen);
        assertEquals(6, holder.getValue());

        SemanticsConfig config = new SemanticsConfig();
        // Kind 23 writes the checked flag and the description. When both are null it writes
        // nothing, leaving the config empty.
        run(true, "begun", 23, config);
        assertEquals(true, config.get(SemanticsKeys.TOGGLE));
        assertEquals("begun", config.get(SemanticsKeys.CONTENT_DESCRIPTION));
        SemanticsConfig none = new SemanticsConfig();
        run(null, null, 23, none);
        assertTrue(none.properties.isEmpty());
    }

    // Completion handlers leave their lists, a posted block is dropped, an entry is collected with its observer, a view's listener goes.
    @Test
    public void completionAndCollectionCases() {
        Cleanup cleanup = new Cleanup();
        CleanupSubscriber subscriber = new CleanupSubscriber() {};
        cleanup.items.add(subscriber);
        // Kind 6 removes the given subscriber from the cleanup list.
        run(cleanup, subscriber, 6, null);
        assertTrue(cleanup.items.isEmpty());

        Dispatcher dispatcher = new Dispatcher();
        boolean[] ran = {false};
        PendingRunnable block = () -> ran[0] = true;
        dispatcher.handler.postDelayed(block, 10L);
        // Kind 8 removes the posted block, so idling 20 ms, past its 10 ms delay, never runs it.
        run(dispatcher, block, 8, new RuntimeException());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertFalse(ran[0]);

        EntryCollector collector = new EntryCollector();
        EntryObserver observer = new EntryObserver() {};
        // Kind 16 records the value together with its observer.
        run(collector, observer, 16, "value");
        assertEquals("value", collector.entries.get(0).value);
        assertSame(observer, collector.entries.get(0).observer);

        // The default case detaches the host view's listener and drops its observer.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView view = new ComposeHostView(activity);
        int[] attached = {0};
        HostAttachListener listener = new HostAttachListener() {
            public void onViewAttachedToWindow(View v) {
                attached[0]++;
            }

            public void onViewDetachedFromWindow(View v) {
            }
        };
        ViewObserver viewObserver = new ViewObserver() {};
        view.addOnAttachStateChangeListener(listener);
        ViewObservers.of(view).observers.add(viewObserver);
        // The listener is removed before the view is attached, so attaching never calls it.
        new SwitchTask(view, listener, viewObserver, (byte) 10).invoke();
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, attached[0]);
        assertTrue(ViewObservers.of(view).observers.isEmpty());
    }

    // The small toolkit cases do their work.
    @Test
    public void smallCasesDoTheirWork() {
        Cleanup cleanup = new Cleanup();
        Handle handle = new Handle() {};
        cleanup.items.add(handle);
        // Kind 0 removes the handle from the cleanup list.
        run(cleanup, handle, 0, null);
        assertTrue(cleanup.items.isEmpty());

        JobOwner job = new JobOwner();
        boolean[] disposed = {false};
        job.pendingTask = () -> disposed[0] = true;
        Chain chain = new Chain();
        JobState state = new JobState(chain);
        // Kind 1 runs the pending task, completes the chain with Unit and clears the state's
        // completion.
        run(job, state, 1, null);
        assertTrue(disposed[0]);
        assertSame(Unit.INSTANCE, chain.currentState());
        assertNull(state.completion);

        ComposedKeySet keys = new ComposedKeySet();
        Presenter presenter = (Presenter) run(null, keys, 12, new java.util.HashMap());
        // Kind 11 adds the key and returns a Task whose dispose removes that key again.
        Task closer = (Task) run(presenter, "item", 11, null);
        assertTrue(keys.keys.contains("item"));
        closer.dispose();
        assertFalse(keys.keys.contains("item"));

        ScrollTarget scroller = new ScrollTarget(0);
        run(new DensityImpl(2f, 1f), scroller, 14, new PixelSize(Offsets.ints(1000, 1000)));
        // At density 2 and a size of 1000 by 1000, the scroller ends at 1000 - 600 - 52 + 12 =
        // 360.
        assertEquals(Integer.valueOf(1000 - 600 - 52 + 12), scroller.getValue());

        Recomposer recomposer = new Recomposer();
        Throwable cause = new RuntimeException("closed");
        // Kind 20 keeps the first cause as closeCause, adds the later exception to it as
        // suppressed, and moves the state to ShutDown.
        run(recomposer, cause, 20, new IllegalStateException("late"));
        assertSame(cause, recomposer.closeCause);
        assertEquals(1, cause.getSuppressed().length);
        assertSame(Mode.ShutDown, recomposer.state.flow.getValue());
        // A CancellationException is not added as suppressed, so the count stays at 1.
        run(recomposer, cause, 20, new CancellationException());
        assertEquals(1, cause.getSuppressed().length);

        ScrollDispatcher dispatcher = new ScrollDispatcher();
        // Under a horizontal drag, the delta (3, 4) becomes (-3, 0): x is negated and y is
        // dropped.
        run(dispatcher, new Drag(DragAxis.Horizontal), 21, new ScrollDelta(Offsets.pack(3f, 4f), true));
        assertEquals(Offsets.pack(-3f, 0f), dispatcher.total);

        TypefaceRequestCache requests = new TypefaceRequestCache(new TypefaceFactory(0), new PrimaryCache(4));
        Query query = new Query(new FontGeneric(), FontWeightLevel.NORMAL, 0, null);
        run(requests, query, 24, new ReadyResult("typeface", true));
        // A result flagged true is cached under the query. An equal query built with weight 400
        // finds it, because NORMAL equals level 400.
        assertNotNull(requests.cache.get(new Query(query.family, new FontWeightLevel(400), 0, null)));
        run(requests, query, 24, new ReadyResult("typeface", false));
        // A result flagged false leaves no entry under the query, even though one was cached just
        // before.
        assertNull(requests.cache.get(query));

        FrameTimer timer = new FrameTimer();
        timer.pendingDelta = 2.5f;
        List<Object> deltas = new ArrayList<>();
        // The pending 2.5 goes out with the first frame only. The next frame, 16 ms later, gets 0.
        run(timer, (Function1) deltas::add, 25, 16L);
        run(timer, (Function1) deltas::add, 25, 32L);
        assertEquals(asList(2.5f, 0f), deltas);
    }
}
