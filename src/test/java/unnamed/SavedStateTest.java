/*
 * Exercises saved state at three levels. Composer passes remember a ListController through
 * rememberCachedDefault. A SavedStateHolder, made by restoreSavedState and handed in through a
 * composition local, restores the value on the first pass and writes its current value on
 * performSave. The pass helper opens or skips group 77, so one test can make the value appear,
 * change its input or vanish. ParcelStream is checked writing and seeking tagged fields, and
 * ArgValue is checked reading its value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertNull;

/** Values remembered through the saveable registry, the parcel stream and argument values. */
@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {

    /**
     * The registry reaches rememberCachedDefault only through this local, so every pass of the
     * returned composer sees it.
     */
    static Composer composer(SavedStateHolder registry) {
        Composer composer = new Composer(new LayoutNode());
        composer.locals.add(RegistryLocals.LOCAL_REGISTRY.provides(registry));
        return composer;
    }

    // one pass; while present, group 77 remembers a list controller under the input
    static Object pass(Composer composer, Object input, boolean present) {
        composer.startPass();
        Object value = null;
        if (present) {
            composer.startGroup(77);
            // The input array keys the remembered value: the same input returns the stored
            // controller, while a new input calls the factory again; SAVER converts the controller
            // to and from what the registry stores.
            value = ComposeUtils.rememberCachedDefault(new Object[] {input}, ListController.SAVER, () -> new ListController(0), composer, 0);
            composer.end(false);
        }
        composer.endPass();
        return value;
    }

    // A remembered value comes back from the saved bundle, is saved as it is now, and starts anew with new inputs
    @Test
    public void rememberedValueIsRestoredAndSaved() {
        // The saved entry is keyed by group 77 written in base 36, which is "25".
        String key = Long.toString(77, 36);
        Bundle saved = new Bundle();
        saved.putInt(key, 12);
        // The bundle goes in the second argument, and the first pass restores 12 from it instead
        // of the factory's 0.
        SavedStateHolder registry = ComposeUtils.restoreSavedState(null, saved);
        Composer composer = composer(registry);
        ListController controller = (ListController) pass(composer, "a", true);
        assertEquals(12, controller.getScrollOffset());
        // A second pass with the same input returns the same instance, not a restored copy.
        assertSame(controller, pass(composer, "a", true));
        controller.a.setValue(30);
        // performSave writes the value as it stands now, not the one that was restored.
        assertEquals(30, registry.performSave().getInt(key));
        assertEquals(0, ((ListController) pass(composer, "b", true)).getScrollOffset());
        // The default -1 would show if the entry were gone; 0 proves the fresh controller replaced
        // the old one under the same key.
        assertEquals(0, registry.performSave().getInt(key, -1));
        pass(composer, "b", false);
        // When the group is skipped, its entry leaves the registry and the saved bundle is empty.
        assertTrue(registry.performSave().isEmpty());
    }

    // No bundle or an empty one restores nothing; a value no bundle can hold is refused
    @Test
    public void emptyStateAndUnsaveableValues() {
        // Two null arguments, or an empty Bundle in the first argument, both give a registry with
        // no values.
        assertTrue(ComposeUtils.restoreSavedState(null, null).state.values.isEmpty());
        SavedStateHolder registry = ComposeUtils.restoreSavedState(new Bundle(), null);
        assertTrue(registry.state.values.isEmpty());
        Composer composer = composer(registry);
        composer.startPass();
        Object value = ComposeUtils.rememberCached(new Object[0], Object::new, composer);
        // Remembering a plain Object is accepted; the failure comes at endPass, and its message
        // names the value through describeUnsaveable.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, composer::endPass);
        assertEquals(ComposeUtils.describeUnsaveable(value), error.getMessage());
    }

    // A parcel stream finds its tagged fields and nested streams; an empty nested field reads as empty
    @Test
    public void parcelStreamFindsTaggedFieldsAndNestedStreams() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        // Writes tag 1 with an int, tag 2 holding a nested stream with tag 7, and tag 3 with a
        // string, then rewinds so the stream can be read.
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
        // Seeking tag 2 skips tag 1 and its int without reading them.
        assertTrue(in.seekTag(2));
        ParcelStream inner = in.nested();
        assertTrue(inner.seekTag(7));
        assertEquals("inner", parcel.readString());
        // After the nested read, the outer stream still finds tag 3.
        assertTrue(in.seekTag(3));
        assertEquals("three", parcel.readString());
        assertFalse(in.seekTag(1)); // tags are read in order: 1 lies behind
        parcel.recycle();

        parcel = Parcel.obtain();
        out = new ParcelStream(parcel);
        // Tag 1 gets no content before tag 2 begins.
        out.beginTag(1);
        out.beginTag(2);
        parcel.writeInt(5);
        parcel.setDataPosition(0);
        in = new ParcelStream(parcel);
        assertTrue(in.seekTag(1));
        // Reading tag 1 as a nested stream finds no tags and consumes nothing that tag 2 needs.
        assertFalse(in.nested().seekTag(1));
        assertTrue(in.seekTag(2));
        assertEquals(5, parcel.readInt());
        parcel.recycle();
    }

    @Test
    public void argValueReadsRequiredValuesOnly() {
        CompositionLocal key = new CompositionLocal();
        // With the third argument false the held value is returned; with it true getValue gives
        // null; and a null value with false throws IllegalStateException.
        assertEquals("v", new ArgValue(key, "v", false, null, null, false).getValue());
        assertNull(new ArgValue(key, "v", true, null, null, false).getValue());
        assertThrows(IllegalStateException.class, () -> new ArgValue(key, null, false, null, null, false).getValue());
    }
}
