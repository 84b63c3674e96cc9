package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14 (persistent collections and queues), 17 (layout helpers) and 18 (saved state): the toolkit's structures. */
@RunWith(RobolectricTestRunner.class)
public class ToolkitStructuresTest {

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
        PersistentCollection changed = v.set(500, "x").set(1090, "t").removeAt(40).insert(0, "first");
        assertEquals(Integer.valueOf(500), v.get(500));
        expected.set(500, "x");
        expected.set(1090, "t");
        expected.remove(40);
        expected.add(0, "first");
        assertEquals(expected, changed);
        assertEquals(1100, changed.size());
        List<Object> kept = new ArrayList<>(expected);
        kept.removeIf(e -> e instanceof Integer && (Integer) e % 2 == 0);
        assertEquals(kept, changed.filter(e -> e instanceof Integer && (Integer) e % 2 == 0));
        assertSame(changed, changed.filter(e -> false));
        PersistentCollection small = v;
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
        assertEquals(want, inserted.appendAll(List.of()));
        Iterator<?> it = inserted.listIterator(31);
        assertEquals(expected.get(30), it.next());
        assertEquals(expected.get(31), it.next());
        assertFalse(it.hasNext());
    }

    @Test
    public void persistentVectorRejectsIndicesOutOfRange() {
        PersistentCollection v = PersistentVector.EMPTY.append("a");
        assertThrows(IndexOutOfBoundsException.class, () -> v.get(1));
        assertThrows(IndexOutOfBoundsException.class, () -> v.insert(2, "b"));
        assertSame(PersistentVector.EMPTY, v.removeAt(0));
        assertEquals(List.of("b", "a"), v.insert(0, "b"));
        PersistentCollection big = PersistentVectorTrie.of(new Object[40]);
        assertThrows(IndexOutOfBoundsException.class, () -> big.set(40, "c"));
    }

    @Test
    public void mapViewsChangeTheirMap() {
        ArrayMap map = new ArrayMap(2);
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        assertFalse(map.entrySet().remove(new AbstractMap.SimpleEntry("a", 9)));
        assertTrue(map.entrySet().remove(new AbstractMap.SimpleEntry("a", 1)));
        assertTrue(map.entrySet().contains(new AbstractMap.SimpleEntry("b", 2)));
        assertTrue(map.keySet().remove("b"));
        assertEquals(1, map.size());
        assertEquals(List.of("c"), new ArrayList<>(map.keySet()));
        assertThrows(UnsupportedOperationException.class, () -> map.keySet().add("d"));
        map.keySet().clear();
        assertTrue(map.isEmpty());
        map.put("e", 5);
        map.build();
        assertThrows(UnsupportedOperationException.class, () -> map.keySet().remove("absent"));
        assertThrows(UnsupportedOperationException.class, () -> map.entrySet().removeAll(List.of()));
    }

    static final class Key extends wo0 {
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
        for (int i = 0; i < 200; i++) {
            Key key = new Key(i % 150 * 0x01010101); // some hashes collide in all 32 bits
            keys.add(key);
            map = map.with(key, new p61(i));
        }
        assertEquals(200, map.size());
        for (int i = 0; i < 200; i++) {
            assertTrue(map.containsKey(keys.get(i)));
            assertEquals(i, ((p61) map.get(keys.get(i))).value);
        }
        p61 value = (p61) map.get(keys.get(7));
        assertSame(map, map.with(keys.get(7), value));
        AttributeMap replaced = map.with(keys.get(7), new p61("new"));
        assertEquals(200, replaced.size());
        assertEquals("new", ((p61) replaced.get(keys.get(7))).value);
        assertSame(value, map.get(keys.get(7)));
        assertFalse(map.containsKey(new Key(7)));
        assertFalse(map.containsKey("not a key"));
        assertNull(map.get("not a key"));
        assertEquals("d", ((p61) map.getOrDefault(new Key(1), new p61("d"))).value);
        assertTrue(map.containsValue(value));
    }

    @Test
    public void buffersAndWaitNodes() {
        assertNotSame(BufferFactory.newBuffer(), BufferFactory.newBuffer());
        assertEquals(0, BufferFactory.EMPTY.content.length);
        assertSame(Thread.currentThread(), new WaitNode().thread);
        assertNull(WaitNode.SENTINEL.thread);
    }

    @Test
    public void layoutHelpers() {
        SpringSimulation spring = new SpringSimulation();
        spring.anchor = 10f;
        spring.damping = 1.0;
        long step = spring.step(11f, 0f, 1000L);
        assertEquals(10f + 2 / Math.E, Offsets.x(step), 1e-5);
        assertEquals(-1 / Math.E, Offsets.y(step), 1e-5);

        int[] calls = {0};
        q90 viewModel = new q90() {
            public void M0() {
                calls[0]++;
            }
        };
        viewModel.F = Offsets.pack(1f, 2f);
        new OffsetSupplier(viewModel, (byte) 0).invoke();
        assertEquals(1, calls[0]);
        assertEquals(viewModel.F, ((ih0) new OffsetSupplier(viewModel, (byte) 1).invoke()).packedValue);
        assertEquals(9205357640488583168L, ((ih0) new OffsetSupplier(viewModel, (byte) 2).invoke()).packedValue);
        viewModel.D.setValue((w20) local -> Offsets.plus(local, Offsets.pack(3f, 4f)));
        assertEquals(Offsets.pack(3f, 4f), ((ih0) new OffsetSupplier(viewModel, (byte) 2).invoke()).packedValue);

        long constraints = ConstraintsFactory.create(0, 100, 0, Integer.MAX_VALUE);
        BoxWithConstraintsKey key = new BoxWithConstraintsKey(new DensityImpl(2f, 1f), constraints);
        assertEquals(key, new BoxWithConstraintsKey(new DensityImpl(2f, 1f), constraints));
        assertEquals(key.hashCode(), new BoxWithConstraintsKey(new DensityImpl(2f, 1f), constraints).hashCode());
        assertFalse(key.equals(new BoxWithConstraintsKey(new DensityImpl(3f, 1f), constraints)));
        assertTrue(key.toString().contains("maxWidth = 100, minHeight = 0, maxHeight = Infinity"));
        assertEquals("HistoricalChange(uptimeMillis=5, position=Offset(1.0, 2.0), scaleFactor=1.5, panOffset=Offset(0.0, -1.0))",
                new HistoricalChange(5, Offsets.pack(1f, 2f), 1.5f, Offsets.pack(0f, -1f), 9).toString());
        assertEquals(new UnsetCollectionInfo(), new UnsetCollectionInfo());
        assertEquals(-32, new UnsetCollectionInfo().hashCode());
    }

    @Test
    public void parcelStreamFindsTaggedFieldsAndNestedStreams() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        out.beginTag(1);
        parcel.writeInt(42);
        out.beginTag(2);
        ParcelStream innerOut = out.nested();
        innerOut.beginTag(7);
        parcel.writeString("inner");
        out.beginTag(3);
        parcel.writeString("three");
        parcel.setDataPosition(0);

        ParcelStream in = new ParcelStream(parcel);
        assertTrue(in.seekTag(2));
        ParcelStream inner = in.nested();
        assertTrue(inner.seekTag(7));
        assertEquals("inner", parcel.readString());
        assertTrue(in.seekTag(3));
        assertEquals("three", parcel.readString());
        assertFalse(in.seekTag(1)); // tags are read in order: 1 lies behind
        parcel.recycle();
    }

    @Test
    public void argValueReadsRequiredValuesOnly() {
        wo0 key = new wo0();
        assertEquals("v", new ArgValue(key, "v", false, null, null, false).getValue());
        assertNull(new ArgValue(key, "v", true, null, null, false).getValue());
        assertThrows(IllegalStateException.class, () -> new ArgValue(key, null, false, null, null, false).getValue());
    }
}
