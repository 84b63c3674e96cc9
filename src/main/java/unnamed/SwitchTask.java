/*
 * Packs a kind byte and three untyped operands into a no-argument Action whose invoke casts the
 * operands to the types that kind expects and runs one self-contained job. The jobs are a
 * lock-free counter decrement, bring-into-view bounds and request draining, a host call under a
 * swapped change list, and a get-or-create map entry. The rest replace shared preferences and
 * recreate the activity, check a puzzle grid, reset menu state, refresh a coordinator's outline
 * fields, build a keyed entry list, or detach a view listener. The operands are fixed at
 * construction.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class SwitchTask implements Action {
    public final byte kind;
    public final Object operand1;
    public final Object operand2;
    public final Object operand3;

    /**
     * Fixes kind to 3, so the operands are always typed for the change-list swap case; the marker
     * only selects this overload and is not stored.
     */
    public SwitchTask(Composer operand1, ChangeList operand2, SlotReader operand3, SwitchTaskMarker marker) {
        this.kind = 3;
        this.operand1 = operand1;
        this.operand2 = operand2;
        this.operand3 = operand3;
    }

    /**
     * kind must match the operand types that invoke() casts for it, or a ClassCastException follows;
     * any kind outside 0-8 runs the default case.
     */
    public SwitchTask(Object operand1, Object operand2, Object operand3, byte kind) {
        this.kind = kind;
        this.operand1 = operand1;
        this.operand2 = operand2;
        this.operand3 = operand3;
    }

    @Override
    public final Object invoke() {
        Object start;
        // Every case returns Unit.INSTANCE except case 1, which may return null, and case 9, which returns
        // a new EntryListResult.
        switch (this.kind) {
            case 0:
            {
                SlotReleaseCallback callback = (SlotReleaseCallback) this.operand1;
                StateCounterHolder state = (StateCounterHolder) this.operand2;
                Ref.IntRef slot = (Ref.IntRef) this.operand3;
                callback.a();
                AtomicInteger counter = state.counter;
                // With expected 2, a counter of 0x10000005 has 2 in bits 27-30 and becomes
                // 0x10000004, while a value with different bits there is written back unchanged;
                // compareAndSet fails and the loop retries if another thread changed the counter
                // between get and set.
                int expected = slot.element;
                int current;
                // Decrements the counter only while bits 27-30 still hold the expected value.
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));
                start = Unit.INSTANCE;
                break;
            }
            case 1:
            {
                BringIntoViewRequester requester = (BringIntoViewRequester) this.operand1;
                // A null result from providerBoundsInRoot skips the viewport check and makes
                // invoke return null.
                Bounds bounds = BringIntoViewRequester.providerBoundsInRoot(requester, (Coordinator) this.operand2, (BoundsProvider) this.operand3);
                start = null;
                if (bounds != null) {
                    BringIntoViewContainer container = requester.container;
                    // A viewportSize still at -1L is reported through
                    // PreconditionErrors.illegalState as use before the parents are placed.
                    if (PackedSize.equalsValue(container.viewportSize, -1L)) {
                        PreconditionErrors.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // The XOR flips the sign of both packed offset components.
                    start = bounds.translate(container.scrollDeltaFor(bounds, container.viewportSizeAsOffset(), 0L) ^ 0x8000000080000000L);
                }
                break;
            }
            case 2:
            {
                BringIntoViewContainer container = (BringIntoViewContainer) this.operand1;
                Ref.LongRef result = (Ref.LongRef) this.operand2;
                ScrollPosition target = (ScrollPosition) this.operand3;
                RequestQueue requests = container.pendingRequests;
                // Entries are taken from the end of the vector and stay queued while their bounds
                // are non-null and M0 rejects them; null bounds or an accepted M0 result completes
                // the entry with Unit.INSTANCE.
                while (true) {
                    NodeList vector = requests.requests;
                    int size = vector.count;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    size--;
                    // Only the last request is examined on each pass, so the first out-of-view
                    // request found from the end stops the loop and leaves every request before it
                    // queued, visible or not.
                    Bounds bounds = (Bounds) ((BringIntoViewRequest) vector.items[size]).currentBounds.getBounds();
                    if (bounds == null ? false : !BringIntoViewContainer.isInView(container, bounds, 0L, 0L, 3)) {
                        break;
                    }
                    // Removing the last element and resuming its continuation with Unit.INSTANCE
                    // lets the waiting caller go on; the loop then reads the vector again.
                    NodeList remaining = requests.requests;
                    ((BringIntoViewRequest) remaining.removeAt(remaining.count - 1)).continuation.resumeWith(Unit.INSTANCE);
                }
                // Flag y is cleared only once focusedChildBounds is non-null and in view;
                // otherwise it stays set.
                if (container.y) {
                    Bounds bounds = (Bounds) container.focusedChildBounds.getBounds();
                    if (bounds != null && BringIntoViewContainer.isInView(container, bounds, 0L, 0L, 3)) {
                        container.y = false;
                    }
                }
                // The outcome of scrollToLatestRequest reaches the caller only through the shared
                // LongRef, because this case returns Unit.INSTANCE.
                result.element = container.scrollToLatestRequest(target, 0L);
                start = Unit.INSTANCE;
                break;
            }
            case 3:
            {
                Composer host = (Composer) this.operand1;
                ChangeList replacement = (ChangeList) this.operand2;
                SlotReader override = (SlotReader) this.operand3;
                ChangeListWriter context = host.changeListWriter;
                ChangeList previous = context.changeList;
                // Temporarily swaps the host's state, restoring every field even when B fails.
                try {
                    context.changeList = replacement;
                    SlotReader savedOverride = host.G;
                    int[] savedInts = host.o;
                    PendingEntryMap savedEntries = host.v;
                    // Fields o and v are nulled and G is replaced for the call, then restored in
                    // the inner finally before changeList is restored in the outer one, so
                    // host.B(null, null) runs with replacement as the change list and override in
                    // G.
                    host.o = null;
                    host.v = null;
                    try {
                        host.G = override;
                        boolean savedFlag = context.e;
                        try {
                            // Field e is forced false only around host.B and is put back right
                            // after, even if that call throws.
                            context.e = false;
                            host.B(null, null);
                        } finally {
                            context.e = savedFlag;
                        }
                    } finally {
                        host.G = savedOverride;
                        host.o = savedInts;
                        host.v = savedEntries;
                    }
                } finally {
                    context.changeList = previous;
                }
                start = Unit.INSTANCE;
                break;
            }
            case 4:
            {
                Function2 handler = (Function2) this.operand1;
                Ref.ObjectRef reference = (Ref.ObjectRef) this.operand2;
                NodeEntryKey key = (NodeEntryKey) this.operand3;
                PlaceableBase node = (PlaceableBase) reference.element;
                MutableScatterMap entries = node.q;
                // Field node.q is created lazily on the first key, so a node that never receives a
                // key keeps no map.
                if (entries == null) {
                    long[] groups = ScatterMapConstants.EMPTY_GROUPS;
                    entries = new MutableScatterMap();
                    node.q = entries;
                }
                Object found = entries.g(key);
                // Get-or-create: a repeated key reuses its existing NodeKeyEntry instead of adding a second
                // one.
                if (found == null) {
                    found = new NodeKeyEntry(node);
                    entries.l(key, found);
                }
                NodeKeyEntry entry = (NodeKeyEntry) found;
                // Field e is reset to false for both new and reused entries before handler
                // receives the entry and its key.
                entry.e = false;
                handler.invoke(entry, key);
                start = Unit.INSTANCE;
                break;
            }
            case 5:
            {
                SharedPreferences sp = (SharedPreferences) this.operand1;
                Map values = (Map) this.operand2;
                Context context = (Context) this.operand3;
                // Replaces all stored preferences with the given values and restarts the activity.
                SharedPreferences.Editor editor = sp.edit().clear();
                // Boolean, Integer, Long and Float values use their typed putters; every other
                // value is cast to String for putString, and a null value passes that cast.
                for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof Boolean) {
                        editor.putBoolean(key, (Boolean) value);
                        continue;
                    }
                    if (value instanceof Integer) {
                        editor.putInt(key, ((Number) value).intValue());
                        continue;
                    }
                    if (value instanceof Long) {
                        editor.putLong(key, ((Number) value).longValue());
                        continue;
                    }
                    if (value instanceof Float) {
                        editor.putFloat(key, ((Number) value).floatValue());
                        continue;
                    }
                    editor.putString(key, (String) value);
                }
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background, so the recreated activity reads the new values; operand3 must be an
                // Activity, or the cast below fails.
                editor.apply();
                ((Activity) context).recreate();
                start = Unit.INSTANCE;
                break;
            }
            case 6:
            {
                PuzzleBoard board = (PuzzleBoard) this.operand1;
                MutableState wrongCells = (MutableState) this.operand2;
                MutableState checked = (MutableState) this.operand3;
                Set set;
                boolean[] solution = (boolean[]) board.solution.getValue();
                // Without a solution no cell can be judged, so wrongCells gets an empty set, but
                // checked is still set to true.
                if (solution != null) {
                    IntRange indices = ArrayUtils.indices(board.getCells());
                    ArrayList wrong = new ArrayList<>();
                    Iterator iterator = indices.iterator();
                    while (((IntIterator) iterator).hasNext) {
                        Object next = ((IntIterator) iterator).next();
                        int idx = ((Number) next).intValue();
                        // A cell is wrong when it holds 1 where the solution is false or 2 where
                        // it is true; other cell values never count. For cells [1, 2, 0] and
                        // solution [false, false, true], only index 0 is wrong, which gives {0}.
                        if (board.getCells()[idx] == 1 && !solution[idx]
                                || board.getCells()[idx] == 2 && solution[idx]) {
                            wrong.add(next);
                        }
                    }
                    set = CollectionsExt.toSet(wrong);
                } else {
                    set = Sets.EMPTY;
                }
                wrongCells.setValue(set);
                checked.setValue(Boolean.TRUE);
                start = Unit.INSTANCE;
                break;
            }
            case 7:
            {
                MutableState firstCounter = (MutableState) this.operand1;
                MutableState secondCounter = (MutableState) this.operand2;
                MutableState screen = (MutableState) this.operand3;
                // All three states are overwritten on every call, whatever they held before.
                firstCounter.setValue(0);
                secondCounter.setValue(0);
                screen.setValue(MenuScreen.CAMPAIGN);
                start = Unit.INSTANCE;
                break;
            }
            case 8:
            {
                Function1 gameState = (Function1) this.operand1;
                Coordinator node = (Coordinator) this.operand2;
                Ref.BooleanRef result = (Ref.BooleanRef) this.operand3;
                GraphicsLayerScope lastPosition = Coordinator.SHARED_LAYER_SCOPE;
                // gameState writes into the shared SHARED_LAYER_SCOPE, and the comparisons below
                // check what that call left there against the node's stored N, Q and P.
                gameState.invoke(lastPosition);
                boolean factsSame = Util.areEqual(node.N, lastPosition.s);
                boolean safeChanged = node.Q != lastPosition.t;
                // Assigns outline as a side effect, so later reads of lastPosition.outline use these fresh
                // ranges.
                IntRanges ranges = lastPosition.outline = lastPosition.s.createOutline(lastPosition.size, lastPosition.layoutDirection, lastPosition.density);
                boolean rectSame = Util.areEqual(node.P, ranges.getBounds());
                // result.element is true only when the rectangle changed, whatever happened to N or Q.
                result.element = !rectSame;
                // Fields N, Q, P and O are rewritten only when N, Q or the outline bounds differ;
                // otherwise the node keeps its values and only R is set.
                if (!factsSame || safeChanged || !rectSame) {
                    node.N = lastPosition.s;
                    node.Q = lastPosition.t;
                    IntRanges currentRanges = lastPosition.outline;
                    Bounds emptyRect = Bounds.ZERO;
                    Bounds rect;
                    // A missing outline or missing outline bounds leaves P and O at Bounds.ZERO;
                    // otherwise O holds the outline bounds rounded through roundToIntRect and
                    // turned back into Bounds.
                    if (currentRanges == null || (rect = currentRanges.getBounds()) == null) {
                        rect = emptyRect;
                    }
                    node.P = rect;
                    IntRanges boundingRanges = lastPosition.outline;
                    if (boundingRanges != null) {
                        Bounds boundingRect = boundingRanges.getBounds();
                        if (boundingRect != null) {
                            IntRect rounded = Bounds.roundToIntRect(boundingRect);
                            emptyRect = new Bounds(rounded.left, rounded.top, rounded.right, rounded.bottom);
                        }
                    }
                    node.O = emptyRect;
                    // R is set only after this block, so the first run for a node never calls
                    // onOutlineChanged; later runs call it when Q changed, or when the new Q is
                    // true and N changed.
                    if (node.R && (safeChanged || node.Q && !factsSame)) {
                        node.layoutNode.onOutlineChanged();
                    }
                }
                node.R = true;
                start = Unit.INSTANCE;
                break;
            }
            case 9:
            {
                EntryAnchor anchor = (EntryAnchor) this.operand1;
                EntryBuffer buffer = (EntryBuffer) this.operand2;
                PendingEntrySource source = (PendingEntrySource) this.operand3;
                if (anchor != null) {
                    buffer.a(buffer.c(anchor) - buffer.t);
                }
                List current = EntryBuffer.entriesUpTo(buffer, null, buffer.t, null);
                KeyedListEntry last = (KeyedListEntry) CollectionsExt.lastOrNull(current);
                Integer lastKey;
                if (last != null) {
                    lastKey = last.b;
                } else {
                    lastKey = null;
                }
                // source.e receives lastKey, which is null when current is empty.
                List pending = source.e(lastKey);
                // When current has a last key and pending is non-empty, the first pending entry is
                // swapped for a new KeyedListEntry with the same a value, a null middle argument
                // and lastKey, and the rest keep their order; a first entry with a = 5 after a
                // last key of 7 becomes (5, null, 7).
                if (lastKey != null && !pending.isEmpty()) {
                    KeyedListEntry first = (KeyedListEntry) CollectionsExt.first(pending);
                    List rest = CollectionsExt.dropFirst(pending);
                    int firstValue = first.a;
                    pending = CollectionsExt.plus(ListUtils.singletonList(new KeyedListEntry(firstValue, null, lastKey)), rest);
                }
                // The result lists the current entries first, then the pending ones, together with
                // source.getEnd().
                start = new EntryListResult(CollectionsExt.plus(current, pending), source.getEnd());
                break;
            }
            default:
            {
                // This case is reached for every kind other than 0 through 9, and operand1 must be
                // a ComposeHostView.
                View view = (ComposeHostView) this.operand1;
                HostAttachListener listener = (HostAttachListener) this.operand2;
                ViewObserver observer = (ViewObserver) this.operand3;
                // Detaches the listener and drops the observer registered on the view.
                view.removeOnAttachStateChangeListener(listener);
                ViewObservers.of(view).observers.remove(observer);
                start = Unit.INSTANCE;
                break;
            }
        }
        return start;
    }
}
