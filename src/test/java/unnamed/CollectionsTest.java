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

/** Job 14 (persistent collections and queues): the leaf vector, bulk view changes, the request queue. */
public class CollectionsTest {

    // Job 14: a leaf vector's set, remove, search and filter make new vectors and leave the old one as it was
    @Test
    public void leafVectorSetsRemovesAndSearches() {
        List<Object> items = Arrays.asList("a", null, "b", "a", null);
        PersistentCollection v = PersistentVector.EMPTY.appendAll(items);
        assertEquals(Arrays.asList("a", null, "c", "a", null), v.set(2, "c"));
        assertEquals(Arrays.asList("a", "b", "a", null), v.removeAt(1));
        assertEquals(items, v);
        assertEquals(1, v.indexOf(null));
        assertEquals(3, v.lastIndexOf("a"));
        assertEquals(4, v.lastIndexOf(null));
        assertEquals(-1, v.lastIndexOf("z"));
        assertEquals("a", v.listIterator(4).previous());
        assertEquals(Arrays.asList(null, "b", null), v.filter(e -> "a".equals(e)));
        assertSame(v, v.filter(e -> false));
        assertSame(PersistentVector.EMPTY, v.filter(e -> true));
        // appending past 32 at once goes through the builder into a trie
        PersistentCollection grown = v.appendAll(Collections.nCopies(30, "x"));
        assertTrue(grown instanceof PersistentVectorTrie);
        assertEquals(35, grown.size());
        assertEquals(items, grown.subList(0, 5));
        assertEquals("x", grown.get(34));
    }

    // Job 14: bulk removals through the key and entry views reach their ArrayMap
    @Test
    public void mapViewBulkChangesReachTheMap() {
        ArrayMap map = new ArrayMap(4);
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        map.put("d", 4);
        Set keys = map.keySet();
        Set entries = map.entrySet();
        assertTrue(entries.containsAll(List.of(new SimpleEntry("a", 1), new SimpleEntry("c", 3))));
        assertFalse(entries.containsAll(List.of(new SimpleEntry("a", 2))));
        assertTrue(keys.retainAll(List.of("a", "b", "c")));
        assertTrue(entries.removeAll(List.of(new SimpleEntry("b", 2))));
        assertFalse(keys.contains("b"));
        assertEquals(Map.of("a", 1, "c", 3), new HashMap<>(map));
        assertTrue(keys.removeAll(List.of("a", "c", "z")));
        assertTrue(entries.isEmpty());
        assertThrows(UnsupportedOperationException.class, () -> keys.addAll(List.of("e")));
    }

    static ji request(RequestQueue queue, List<Object> results) {
        CancellableContinuationImpl continuation = SwitchTaskTest.waiting(results);
        ji request = new ji(() -> null, continuation);
        continuation.invokeOnCancellation(new TaskContinuation(queue, request, (byte) 5));
        queue.requests.add(request);
        return request;
    }

    // Job 14: a cancelled request leaves the queue's pending set through TaskContinuation case 5
    @Test
    public void cancelledRequestsLeaveTheQueue() {
        RequestQueue queue = new RequestQueue((byte) 0);
        List<Object> results = new ArrayList<>();
        ji first = request(queue, results);
        ji second = request(queue, results);
        first.b.cancel(null);
        assertEquals(1, queue.requests.count);
        assertSame(second, queue.requests.items[0]);
        queue.cancelPending(new CancellationException("gone"));
        assertEquals(0, queue.requests.count);
        assertEquals(2, results.size());
        assertTrue(results.get(1) instanceof CancellationException);
    }
}
