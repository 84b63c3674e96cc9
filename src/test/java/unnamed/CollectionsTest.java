/*
 * Checks, through JUnit assertions, a persistent list that moves between a flat leaf form and a
 * trie, the live key and entry views of ArrayMap, an immutable AttributeMap keyed by caller-chosen
 * hashes, buffer and wait-node factories, a RequestQueue of BringIntoViewRequest continuations,
 * and a CollectingFlow. Each test builds its structures from scratch and shares no state with the
 * others. The request tests rely on the helper waiting, which returns a
 * CancellableContinuationImpl that is already suspended and records every resumption into a list.
 * The helper request also registers a cancellation handler that takes the request back out of its
 * queue.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CancellableContinuationImpl;
import org.junit.Test;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import java.util.AbstractMap;
import java.util.Iterator;
import static org.junit.Assert.fail;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/** The persistent vector, map views, attribute maps, buffers, the request queue and the collecting flow. */
public class CollectionsTest {

    // A leaf vector's set, remove, search and filter make new vectors and leave the old one as it was
    @Test
    public void leafVectorSetsRemovesAndSearches() {
        // Two nulls and a repeated "a" make indexOf and lastIndexOf choose between duplicates:
        // null is found first at 1 and last at 4, and "a" last at 3.
        List<Object> items = Arrays.asList("a", null, "b", "a", null);
        PersistentCollection v = PersistentVector.EMPTY.appendAll(items);
        assertEquals(Arrays.asList("a", null, "c", "a", null), v.set(2, "c"));
        assertEquals(Arrays.asList("a", "b", "a", null), v.removeAt(1));
        // v still equals items after set and removeAt, so both of those returned new vectors.
        assertEquals(items, v);
        assertEquals(1, v.indexOf(null));
        assertEquals(3, v.lastIndexOf("a"));
        assertEquals(4, v.lastIndexOf(null));
        assertEquals(-1, v.lastIndexOf("z"));
        // listIterator(4) starts just before index 4, so previous returns index 3, the second "a".
        assertEquals("a", v.listIterator(4).previous());
        // filter drops the elements its predicate matches rather than keeping them: removing both
        // "a" entries leaves null, "b", null.
        assertEquals(Arrays.asList(null, "b", null), v.filter(e -> "a".equals(e)));
        // When nothing matches, the same instance comes back; when everything matches, the shared
        // EMPTY does.
        assertSame(v, v.filter(e -> false));
        assertSame(PersistentVector.EMPTY, v.filter(e -> true));
        // appending past 32 at once goes through the builder into a trie
        PersistentCollection grown = v.appendAll(Collections.nCopies(30, "x"));
        // 5 + 30 = 35 elements, more than the 32 a flat leaf holds.
        assertTrue(grown instanceof PersistentVectorTrie);
        assertEquals(35, grown.size());
        // The first five positions still hold the original items, and index 34 is the last copy of
        // "x".
        assertEquals(items, grown.subList(0, 5));
        assertEquals("x", grown.get(34));
    }

    // Bulk removals through the key and entry views reach their ArrayMap
    @Test
    public void mapViewBulkChangesReachTheMap() {
        ArrayMap map = new ArrayMap(4);
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        map.put("d", 4);
        Set keys = map.keySet();
        Set entries = map.entrySet();
        // Entry containment compares both key and value, so ("a", 2) fails because "a" maps to 1.
        assertTrue(entries.containsAll(List.of(new SimpleEntry("a", 1), new SimpleEntry("c", 3))));
        assertFalse(entries.containsAll(List.of(new SimpleEntry("a", 2))));
        // retainAll drops "d", the only key outside the list, and returns true because the map
        // changed.
        assertTrue(keys.retainAll(List.of("a", "b", "c")));
        // Removing the entry ("b", 2) also drops "b" from the key view, since both views read the
        // same map.
        assertTrue(entries.removeAll(List.of(new SimpleEntry("b", 2))));
        assertFalse(keys.contains("b"));
        assertEquals(Map.of("a", 1, "c", 3), new HashMap<>(map));
        // removeAll returns true when at least one listed key was present; the absent "z" is
        // ignored.
        assertTrue(keys.removeAll(List.of("a", "c", "z")));
        assertTrue(entries.isEmpty());
        // The key view allows removal but not addition.
        assertThrows(UnsupportedOperationException.class, () -> keys.addAll(List.of("e")));
    }

    /**
     * Pairs a suspended continuation from waiting with a request whose supplier returns null,
     * registers TaskContinuation kind 5 for this queue and request as its cancellation handler,
     * and only then adds it to the pending set.
     */
    static BringIntoViewRequest request(RequestQueue queue, List<Object> results) {
        CancellableContinuationImpl continuation = waiting(results);
        BringIntoViewRequest request = new BringIntoViewRequest(() -> null, continuation);
        continuation.invokeOnCancellation(new TaskContinuation(queue, request, (byte) 5));
        queue.requests.add(request);
        return request;
    }

    // A cancelled request leaves the queue's pending set through TaskContinuation case 5
    @Test
    public void cancelledRequestsLeaveTheQueue() {
        RequestQueue queue = new RequestQueue((byte) 0);
        List<Object> results = new ArrayList<>();
        BringIntoViewRequest first = request(queue, results);
        BringIntoViewRequest second = request(queue, results);
        // The handler has already run by the time cancel returns, so only second remains, now in
        // slot 0.
        first.continuation.cancel(null);
        assertEquals(1, queue.requests.count);
        assertSame(second, queue.requests.items[0]);
        // cancelPending cancels second, whose own handler removes it, so the count reaches 0
        // without the uncancelled-requests error.
        queue.cancelPending(new CancellationException("gone"));
        assertEquals(0, queue.requests.count);
        // One result per request, each the exception that waiting unwraps from a Result.Failure.
        assertEquals(2, results.size());
        assertTrue(results.get(1) instanceof CancellationException);
    }

    /**
     * Appending 0 to 1099 one at a time moves the vector into its trie form; later changes are
     * made on copies while v is checked to stay as it was.
     */
    @Test
    public void persistentVectorGrowsPastThirtyTwoIntoATrieAndKeepsOldVersions() {
        PersistentCollection v = PersistentVector.EMPTY;
        List<Object> expected = new ArrayList<>();
        for (int i = 0; i < 1100; i++) {
            v = v.append(i);
            expected.add(i);
        }
        assertTrue(v instanceof PersistentVectorTrie);
        assertEquals(expected, v);
        // The same set, remove and insert steps applied to expected give the list that changed
        // must equal; one removal and one insertion keep the size at 1100.
        PersistentCollection changed = v.set(500, "x").set(1090, "t").removeAt(40).insert(0, "first");
        // v still holds 500 at index 500, so set did not change it in place.
        assertEquals(Integer.valueOf(500), v.get(500));
        expected.set(500, "x");
        expected.set(1090, "t");
        expected.remove(40);
        expected.add(0, "first");
        assertEquals(expected, changed);
        assertEquals(1100, changed.size());
        List<Object> kept = new ArrayList<>(expected);
        // filter drops matching elements, so the expected result keeps strings and odd integers
        // and loses even integers.
        kept.removeIf(e -> e instanceof Integer && (Integer) e % 2 == 0);
        assertEquals(kept, changed.filter(e -> e instanceof Integer && (Integer) e % 2 == 0));
        assertSame(changed, changed.filter(e -> false));
        PersistentCollection small = v;
        // Removing from the front until 32 remain brings the trie back to the flat
        // PersistentVector, holding the last 32 values, 1068 to 1099.
        while (small.size() > 32) {
            small = small.removeAt(0);
        }
        assertTrue(small instanceof PersistentVector);
        assertEquals(v.subList(1068, 1100), small);
        // a full leaf takes an insert by moving its last element into a tail
        PersistentCollection leaf = PersistentVector.EMPTY.appendAll(expected.subList(0, 32));
        PersistentCollection inserted = leaf.insert(5, "in");
        List<Object> want = new ArrayList<>(expected.subList(0, 32));
        want.add(5, "in");
        assertEquals(want, inserted);
        // Appending an empty list leaves the contents equal.
        assertEquals(want, inserted.appendAll(List.of()));
        // inserted has 33 elements, so listIterator(31) yields the old elements 30 and 31, shifted
        // one place by the insert at 5, and then ends.
        Iterator<?> it = inserted.listIterator(31);
        assertEquals(expected.get(30), it.next());
        assertEquals(expected.get(31), it.next());
        assertFalse(it.hasNext());
    }

    @Test
    public void persistentVectorRejectsIndicesOutOfRange() {
        // Only indices 0 to size - 1 can be read or set, while insert also accepts size itself;
        // removing the only element gives back the shared EMPTY.
        PersistentCollection v = PersistentVector.EMPTY.append("a");
        assertThrows(IndexOutOfBoundsException.class, () -> v.get(1));
        assertThrows(IndexOutOfBoundsException.class, () -> v.insert(2, "b"));
        assertSame(PersistentVector.EMPTY, v.removeAt(0));
        assertEquals(List.of("b", "a"), v.insert(0, "b"));
        // A 40-slot array of nulls makes a trie of size 40, so index 40 is one past the end.
        PersistentCollection big = PersistentVectorTrie.of(new Object[40]);
        assertThrows(IndexOutOfBoundsException.class, () -> big.set(40, "c"));
    }

    @Test
    public void mapViewsChangeTheirMap() {
        ArrayMap map = new ArrayMap(2);
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        // Entry removal needs both key and value to match, so ("a", 9) leaves the map untouched.
        assertFalse(map.entrySet().remove(new AbstractMap.SimpleEntry("a", 9)));
        assertTrue(map.entrySet().remove(new AbstractMap.SimpleEntry("a", 1)));
        assertTrue(map.entrySet().contains(new AbstractMap.SimpleEntry("b", 2)));
        assertTrue(map.keySet().remove("b"));
        assertEquals(1, map.size());
        // Only "c" is left after "a" is removed by entry and "b" by key.
        assertEquals(List.of("c"), new ArrayList<>(map.keySet()));
        assertThrows(UnsupportedOperationException.class, () -> map.keySet().add("d"));
        // Clearing the key view empties the map.
        map.keySet().clear();
        assertTrue(map.isEmpty());
        map.put("e", 5);
        map.build();
        // After build, the views refuse removal, even of an absent key or with an empty list.
        assertThrows(UnsupportedOperationException.class, () -> map.keySet().remove("absent"));
        assertThrows(UnsupportedOperationException.class, () -> map.entrySet().removeAll(List.of()));
    }

    /**
     * A CompositionLocal whose hashCode is fixed by the caller, so AttributeMap can be driven with
     * chosen and colliding hashes.
     */
    static final class Key extends CompositionLocal {
        final int hash;

        Key(int hash) {
            this.hash = hash;
        }

        @Override
        public int hashCode() {
            return this.hash;
        }
    }

    @Test
    public void attributeMapWithGetAndContainsKey() {
        List<Key> keys = new ArrayList<>();
        AttributeMap map = AttributeMap.EMPTY;
        // 200 insertions over 150 distinct hashes: keys i and i + 150 share a hash for every i
        // below 50.
        for (int i = 0; i < 200; i++) {
            Key key = new Key(i % 150 * 0x01010101); // some hashes collide in all 32 bits
            keys.add(key);
            map = map.with(key, new LocalValueHolder(i));
        }
        // Colliding keys remain separate entries, so all 200 are counted.
        assertEquals(200, map.size());
        for (int i = 0; i < 200; i++) {
            assertTrue(map.containsKey(keys.get(i)));
            assertEquals(i, ((LocalValueHolder) map.get(keys.get(i))).value);
        }
        LocalValueHolder value = (LocalValueHolder) map.get(keys.get(7));
        // Storing the value already held under a key returns the same map instance.
        assertSame(map, map.with(keys.get(7), value));
        AttributeMap replaced = map.with(keys.get(7), new LocalValueHolder("new"));
        assertEquals(200, replaced.size());
        assertEquals("new", ((LocalValueHolder) replaced.get(keys.get(7))).value);
        // with returned a new map, and map keeps its old value for key 7.
        assertSame(value, map.get(keys.get(7)));
        assertFalse(map.containsKey(new Key(7)));
        // Lookups with an object that is not a Key return false or null.
        assertFalse(map.containsKey("not a key"));
        assertNull(map.get("not a key"));
        // getOrDefault returns the supplied default for a missing key.
        assertEquals("d", ((LocalValueHolder) map.getOrDefault(new Key(1), new LocalValueHolder("d"))).value);
        assertTrue(map.containsValue(value));
    }

    @Test
    public void buffersAndWaitNodes() {
        // Each newBuffer call gives a distinct instance, while EMPTY is shared and has zero-length
        // content.
        assertNotSame(BufferFactory.newBuffer(), BufferFactory.newBuffer());
        assertEquals(0, BufferFactory.EMPTY.content.length);
        // A new WaitNode records the thread that built it, while SENTINEL holds none.
        assertSame(Thread.currentThread(), new WaitNode().thread);
        assertNull(WaitNode.SENTINEL.thread);
    }

    /**
     * Builds a CancellableContinuationImpl over a delegate that appends every resumption to
     * results, storing the exception for a failure and the plain value otherwise.
     */
    static CancellableContinuationImpl waiting(List<Object> results) {
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(new Continuation<Object>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                results.add(result instanceof Result.Failure ? ((Result.Failure) result).exception : result);
            }
        }, 1);
        continuation.initCancellability();
        continuation.getResult(); // now suspended, as in suspendCancellableCoroutine
        return continuation;
    }

    @Test
    public void requestQueueCompletesOrCancelsEveryRequest() {
        RequestQueue queue = new RequestQueue((byte) 0);
        List<Object> results = new ArrayList<>();
        queue.requests.add(new BringIntoViewRequest(() -> null, waiting(results)));
        queue.requests.add(new BringIntoViewRequest(() -> null, waiting(results)));
        // completeAll resumes every pending request with Unit, in queue order, and empties the
        // queue.
        queue.completeAll();
        assertEquals(List.of(Unit.INSTANCE, Unit.INSTANCE), results);
        assertEquals(0, queue.requests.count);
        // a cancelled request leaves the queue through its cancellation handler
        CancellableContinuationImpl continuation = waiting(results);
        BringIntoViewRequest request = new BringIntoViewRequest(() -> null, continuation);
        continuation.invokeOnCancellation(cause -> {
            queue.requests.remove(request);
            return Unit.INSTANCE;
        });
        queue.requests.add(request);
        // The handler removes the request during cancelPending, so no error is raised and the
        // third result is the cancellation.
        queue.cancelPending(new CancellationException("gone"));
        assertTrue(results.get(2) instanceof CancellationException);
        // one that stays is reported
        queue.requests.add(new BringIntoViewRequest(() -> null, waiting(results)));
        try {
            queue.cancelPending(new CancellationException("gone"));
            // Reached only if cancelPending returned although a request with no removing handler
            // stayed queued.
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("uncancelled requests present", expected.getMessage());
        }
    }

    @Test
    public void collectingFlowDropsRepeatedValues() throws InterruptedException {
        List<Object> out = new ArrayList<>();
        // runBlocking drives the suspending collect from Java by passing the continuation
        // explicitly; the collector lambda ignores its own continuation because add never
        // suspends.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new CollectingFlow(FlowKt.flowOf(1, 1, 2, 2, null, null, 1)).collect((value, c) -> {
                    out.add(value);
                    return Unit.INSTANCE;
                }, continuation));
        // Adjacent repeats collapse, null counts as a value of its own, and the final 1 is kept
        // because it differs from the null just before it.
        assertEquals(java.util.Arrays.asList(1, 2, null, 1), out);
    }
}
