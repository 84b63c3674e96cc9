/*
 * Packs many small callbacks into one Function1 type: each instance holds an owner, an argument
 * and a kind byte fixed at construction, and invoke casts the owner, the argument and the incoming
 * value to the types that kind expects before running that kind's action. The actions include
 * removing a handle or request when a job ends, placing a measured child, drawing a path over
 * content, and choosing a font entry by weight and style and caching what it loads. The larger
 * kinds delegate to private helpers that take the already-cast values. Instances keep no mutable
 * state of their own; every effect goes through the objects they hold or receive.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;

/**
 * Kind values 0 to 25 each select one branch of invoke; any other value, including a negative
 * byte, falls to the default branch that attaches content to a lifecycle.
 */
public final class TaskContinuation implements Function1<Object, Object> {
    /**
     * Chooses the branch in invoke and never changes, so one instance always runs the same action.
     */
    public final byte kind;
    /**
     * Receiver of the action, whose concrete type depends on kind, for example a Cleanup for kinds
     * 0 and 6, a View for kind 15 or a Boolean flag for kind 23.
     */
    public final Object owner;
    /**
     * Second captured value, cast per kind; some branches accept null here, such as the callback
     * in kind 19 and the label in kind 23.
     */
    public final Object argument;

    /**
     * The three values are stored unchecked, so a mismatch between kind and the types passed only
     * shows up as a ClassCastException when invoke runs.
     */
    public TaskContinuation(Object owner, Object argument, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                Cleanup cleanup = (Cleanup) owner;
                Handle handle = (Handle) argument;
                Throwable cause = (Throwable) value;
                // The cause is not consulted: the handle is removed from the cleanup whether the
                // completion was normal, cancelled or failed.
                cleanup.remove(handle);
                return Unit.INSTANCE;
            }
            case 1: {
                JobOwner job = (JobOwner) owner;
                JobState state = (JobState) argument;
                FrameData frameData = (FrameData) value;
                Unit done = Unit.INSTANCE;
                // The pending task is disposed and its reference cleared before completing, so the
                // job no longer holds it once completion starts.
                TaskHandle disposable = job.pendingTask;
                if (disposable != null) disposable.dispose();
                job.pendingTask = null;
                Chain continuation = state.completion;
                if (continuation != null) {
                    Object outcome;
                    // Retry completion until the state settles
                    do {
                        // tryComplete is given a freshly read state on each pass; the loop repeats
                        // only while it returns the COMPLETING_RETRY marker, and any other
                        // outcome, including the already-completing and waiting-for-children
                        // markers, ends it.
                        outcome = continuation.tryComplete(continuation.currentState(), done);
                    } while (outcome != Util.COMPLETING_ALREADY
                            && outcome != Util.COMPLETING_WAITING_CHILDREN
                            && outcome == Util.COMPLETING_RETRY);
                }
                // Clearing the completion reference afterwards means a second invoke on the same
                // state skips the completion step.
                state.completion = null;
                return done;
            }
            case 2: {
                return handleCase2((ResultHolder) owner, (Session) argument, (Signal) value);
            }
            case 3: {
                return handleCase3((PathBuilder) owner, (Brush) argument, (DrawingScope) value);
            }
            case 4: {
                return handleCase4((PathOutline) owner, (Brush) argument, (DrawingScope) value);
            }
            case 5: {
                RequestQueue queue = (RequestQueue) owner;
                BringIntoViewRequest request = (BringIntoViewRequest) argument;
                Throwable cause = (Throwable) value;
                // The request is removed whatever the cause, so a cancelled or failed request does
                // not stay in the queue.
                queue.requests.remove(request);
                return Unit.INSTANCE;
            }
            case 6: {
                Cleanup cleanup = (Cleanup) owner;
                CleanupSubscriber subscriber = (CleanupSubscriber) argument;
                Throwable cause = (Throwable) value;
                // As with kind 0, the subscriber is removed regardless of the cause.
                cleanup.remove(subscriber);
                return Unit.INSTANCE;
            }
            case 7: {
                return handleCase7((Resolver) owner, (Query) argument, (Function1) value);
            }
            case 8: {
                Dispatcher dispatcher = (Dispatcher) owner;
                PendingRunnable runnable = (PendingRunnable) argument;
                Throwable cause = (Throwable) value;
                // Removing the runnable from the dispatcher's handler keeps a cancelled wait from
                // running its posted work later.
                dispatcher.handler.removeCallbacks(runnable);
                return Unit.INSTANCE;
            }
            case 9: {
                Dispatcher tracker = (Dispatcher) owner;
                Event event = (Event) argument;
                Signal signal = (Signal) value;
                // The event is registered and the active flag set before the closer of kind 1 is
                // created, so both are in place by the time the caller receives it.
                tracker.events.register(event);
                tracker.active.setValue(Boolean.TRUE);
                return new ResourceCloser(tracker, event, (byte) 1);
            }
            case 10: {
                return handleCase10((Directions) owner, (OffsetCalculator) argument, (Integer) value);
            }
            case 11: {
                Presenter presenter = (Presenter) owner;
                Object value1 = argument;
                Signal signal = (Signal) value;
                // Same pattern as kind 9: the value is registered with the presenter's registry
                // first, then a closer of kind 2 over the same pair is returned.
                presenter.registry.register(value1);
                return new ResourceCloser(presenter, value1, (byte) 2);
            }
            case 12: {
                return handleCase12((SaveableRegistry) owner, (ComposedKeySet) argument, (Map) value);
            }
            case 13: {
                return handleCase13((ObservableValue) owner, (ArrayList) argument, (DrawingScope) value);
            }
            case 14: {
                Density slider = (Density) owner;
                ScrollTarget scroller = (ScrollTarget) argument;
                PixelSize size = (PixelSize) value;
                // The packed size holds the width in its high 32 bits and the height in its low 32
                // bits as ints, while fitSize returns its two floats packed the same way as raw
                // float bits.
                long packed = size.packed;
                long fitted = ScreenLayout.fitSize((int) (packed >> 32), (int) (packed & 0xFFFFFFFFL));
                // The offset is the height left below the fitted box minus 0.13 of the fitted
                // width; for a height of 300 and a fitted box of 100 by 150 it is 300 - 150 - 13 =
                // 137, and the scroll target is updated to 6 dp in pixels plus 137, truncated to
                // an int.
                float offset = (int) (size.packed & 0xFFFFFFFFL) - Float.intBitsToFloat((int) (0xFFFFFFFFL & fitted))
                        - Float.intBitsToFloat((int) (fitted >> 32)) * 0.13f;
                scroller.update((int) (slider.toPx(6.0f) + offset));
                return Unit.INSTANCE;
            }
            case 15: {
                View view = (View) owner;
                SharedPreferences prefs = (SharedPreferences) argument;
                ((Signal) value).getClass();
                // The flag is read under "keepScreenOn" and defaults to true when the key has
                // never been written.
                view.setKeepScreenOn(prefs.getBoolean("keepScreenOn", true));
                return new Wrapper(view, (byte) 5);
            }
            case 16: {
                EntryCollector collector = (EntryCollector) owner;
                EntryObserver observer = (EntryObserver) argument;
                // Each call appends, so the same value delivered twice yields two entries.
                collector.entries.add(new Entry(value, observer));
                return Unit.INSTANCE;
            }
            case 17: {
                OffsetNode node = (OffsetNode) owner;
                MeasuredLayout child = (MeasuredLayout) argument;
                PlacementContext context = (PlacementContext) value;
                // The offset function is evaluated on every placement pass against the current
                // context; x comes from the high 32 bits of its result and y from the low 32 bits.
                long offset = ((PixelOffset) node.offset.invoke(context)).packed;
                int x = (int) (offset >> 32);
                int y = (int) (offset & 0xFFFFFFFFL);
                // rtlAware chooses between placeRelativeAt and placeWithLayer with a null layer
                // block; both receive the same x and y.
                if (node.rtlAware) {
                    PlacementContext.placeRelativeAt(context, child, x, y);
                } else {
                    PlacementContext.placeWithLayer(context, child, x, y, null, 12);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Shaper shaper = (Shaper) owner;
                MeasuredLayout child = (MeasuredLayout) argument;
                PlacementContext context = (PlacementContext) value;
                boolean rtlAware = shaper.rtlAware;
                float offsetX = shaper.offsetX;
                if (rtlAware) {
                    // The offsets are held unrounded and converted with roundToPx only at
                    // placement, so the context's density decides the pixel values.
                    PlacementContext.placeRelative(context, child, context.roundToPx(offsetX), context.roundToPx(shaper.offsetY));
                } else {
                    PlacementContext.place(context, child, context.roundToPx(offsetX), context.roundToPx(shaper.offsetY));
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Holder holder = (Holder) owner;
                Function1 callback = (Function1) argument;
                // The holder is updated before the optional callback runs, so the callback sees
                // the holder already holding the new value; a null callback just skips that step.
                holder.update(value);
                if (callback != null) {
                    callback.invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Recomposer store = (Recomposer) owner;
                Throwable cause = (Throwable) argument;
                Throwable result = (Throwable) value;
                // Both writes happen under stateLock, so code reading closeCause and state under
                // the same lock sees them change together.
                synchronized (store.stateLock) {
                    if (cause != null) {
                        if (result != null) {
                            // A cancellation result is dropped rather than attached; any other
                            // non-null result is added as suppressed to the cause, so a cause
                            // IOException with a result IllegalStateException stays the
                            // IOException with the other exception suppressed inside it.
                            if (result instanceof CancellationException) {
                                result = null;
                            }
                            if (result != null) Coroutines.addSuppressed(cause, result);
                        }
                    } else {
                        // With no cause the close cause becomes null even when a result is
                        // present, and the state still moves to ShutDown.
                        cause = null;
                    }
                    store.closeCause = cause;
                    store.state.update(null, Mode.ShutDown);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ScrollDispatcher mover = (ScrollDispatcher) owner;
                Drag drag = (Drag) argument;
                ScrollDelta delta = (ScrollDelta) value;
                // A reversed delta flips the sign, so the same amount is dispatched in the
                // opposite direction.
                float sign = delta.reversed ? -1f : 1f;
                long amount = delta.offset;
                DragAxis orientation = drag.orientation;
                // The drag's orientation picks the axis selector passed to PackedOffset.axis with
                // the amount: 1 for horizontal drags, 2 for any other orientation.
                long offset = orientation == DragAxis.Horizontal
                        ? PackedOffset.axis(1, amount)
                        : PackedOffset.axis(2, amount);
                mover.dispatch(1, PackedOffset.times(offset, sign));
                return Unit.INSTANCE;
            }
            case 22: {
                MeasuredLayout child = (MeasuredLayout) owner;
                LayerNode node = (LayerNode) argument;
                PlacementContext context = (PlacementContext) value;
                // The child is placed at the origin with the node's layer block, so any transform
                // comes from that block rather than from a position offset.
                PlacementContext.placeWithLayer(context, child, 0, 0, node.layerBlock, 4);
                return Unit.INSTANCE;
            }
            case 23: {
                Boolean flagValue = (Boolean) owner;
                String labelText = (String) argument;
                SemanticsConfig editor = (SemanticsConfig) value;
                // getClass null-checks the semantics config before any property is set.
                editor.getClass();
                // A null flag and a null label are each skipped, so either property can be set
                // without the other.
                if (flagValue != null) {
                    PropertyKey key = SemanticsKeys.TOGGLE;
                    PropertyRef property = SemanticsProps.PROPERTIES[23];
                    key.getClass();
                    editor.set(key, flagValue);
                }
                if (labelText != null) {
                    SemanticsProps.setLabel(editor, labelText);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                TypefaceRequestCache wrapper = (TypefaceRequestCache) owner;
                Query query = (Query) argument;
                FontResult loaded = (FontResult) value;
                TypefaceFactory lock = (TypefaceFactory) wrapper.lock;
                // Both the put and the remove happen under the wrapper's lock, so code taking the
                // same lock sees either the old or the new entry for the query.
                synchronized (lock) {
                    boolean cacheable = loaded.isCacheable();
                    PrimaryCache cache = (PrimaryCache) wrapper.cache;
                    // A result that is not cacheable removes any earlier entry for the query
                    // instead of leaving it in the cache.
                    if (cacheable) {
                        cache.put(query, loaded);
                    } else {
                        cache.remove(query);
                    }
                }
                return Unit.INSTANCE;
            }
            case 25: {
                FrameTimer timer = (FrameTimer) owner;
                Function1 continuation = (Function1) argument;
                ((Long) value).getClass();
                // The accumulated delta is read and reset to zero before the continuation runs, so
                // each amount is handed out once and anything added during the continuation waits
                // for the next call.
                float delta = timer.pendingDelta;
                timer.pendingDelta = 0f;
                continuation.invoke(delta);
                return Unit.INSTANCE;
            }
            default: {
                CompositionHost container = (CompositionHost) owner;
                ComposableBlock content = (ComposableBlock) argument;
                ViewOwners holder = (ViewOwners) value;
                // A disposed container ignores further owner updates entirely, including the new
                // content.
                if (container.disposed) {
                    return Unit.INSTANCE;
                }
                LifecycleSource lifecycleOwner = holder.lifecycleOwner();
                View rootView = holder.view;
                HostLifecycle lifecycle = lifecycleOwner.lifecycle();
                // The content is stored before any lifecycle work, so it is already set when the
                // lifecycle is attached or the composition is updated.
                container.content = content;
                if (container.lifecycle == null) {
                    // The first attach runs on the view's thread: when the calling looper is not
                    // the view handler's looper, an AttachTask is posted to the view instead of
                    // touching the lifecycle here.
                    if (!Util.areEqual(Looper.myLooper(), rootView.getHandler().getLooper())) {
                        rootView.post(new AttachTask(container, lifecycle, (byte) 2));
                    } else {
                        // On the view's thread the lifecycle is recorded before the container is
                        // added as its observer.
                        container.lifecycle = lifecycle;
                        lifecycle.addObserver(container);
                    }
                } else if (lifecycle.state.compareTo(LifecycleStage.CREATED) >= 0) {
                    ComposableBlock composable = new ComposableBlock(-1723985096, true, new ContentBlock(container, holder, content, (byte) 7));
                    container.composition.setContent(composable);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * With a sink, the session's own handle is attached to it; otherwise a Releasable tied to the
     * session's registry is created and attached to the source's target. With neither sink nor
     * source the failure is reported as "Unreachable" and null is returned instead of a closer.
     */
    private Object handleCase2(ResultHolder holder, Session session, Signal signal) {
        HandleSink sink = holder.sink;
        if (sink != null) {
            HandleSink.attach(sink, session.handle);
        } else {
            HandleSource source = holder.source;
            if (source == null) {
                Failures.report("Unreachable");
                return null;
            }
            ResourceRegistry registry = session.registry;
            ReleaseCallback callback = new ReleaseCallback(registry, null);
            Releasable releasable = new Releasable(registry, callback);
            // The releasable is added to the registry's list before it is attached, so the
            // registry already tracks it when the target receives it.
            registry.releasables.add(releasable);
            HandleSink.attach(source.target(), releasable);
        }
        return new ResourceCloser(holder, session, (byte) 0);
    }

    /**
     * The node's own content is drawn first and the path is filled with the brush afterwards, so
     * the path sits on top of it.
     */
    private Object handleCase3(PathBuilder builder, Brush brush, DrawingScope scope) {
        scope.drawContent();
        DrawingScope.drawPathWithBrush(scope, builder, brush, 0.0f, null, 60);
        return Unit.INSTANCE;
    }

    /**
     * Same order as handleCase3, but the path comes from the outline's path field rather than
     * being the builder itself.
     */
    private Object handleCase4(PathOutline painterHolder, Brush brush, DrawingScope drawScope) {
        drawScope.drawContent();
        DrawingScope.drawPathWithBrush(drawScope, painterHolder.path, brush, 0.0f, null, 60);
        return Unit.INSTANCE;
    }

    /**
     * Resolves a query's typeface in two stages. For an IconSet family the entries are narrowed by
     * style and weight, the first match is loaded through the entry cache, and the typeface is
     * wrapped in a ReadyResult, or an AsyncFontLoad is launched when a pending list exists. Any
     * other family goes to platform typefaces, where only null, FontGeneric and SansFamily
     * families yield a result; the rest report "Could not load font" and return null.
     */
    private Object handleCase7(Resolver resolver, Query query, Function1 onLoaded) {
        Fallback fallback = resolver.fallback;
        ResourceFontLoader cache = resolver.cache;
        Function1 loader = resolver.loader;
        FontFamily spec = query.family;
        Object fontResult;
        if (!(spec instanceof IconSet)) {
            fontResult = null;
        } else {
            List entries = ((IconSet) spec).fonts;
            FontWeightLevel requestedWeight = query.weight;
            int requestedStyle = query.style;
            ArrayList candidates = new ArrayList<>(entries.size());
            int count = entries.size();
            for (int i = 0; i < count; i++) {
                Object item = entries.get(i);
                FontEntry entry = (FontEntry) item;
                // The first pass keeps only entries matching both the requested weight and style
                // exactly; the fallback passes below run only when it finds none.
                if (Util.areEqual(entry.weight, requestedWeight) && entry.style == requestedStyle) {
                    candidates.add(item);
                }
            }
            if (candidates.isEmpty()) {
                ArrayList styleMatches = new ArrayList<>(entries.size());
                int styleCount = entries.size();
                for (int i = 0; i < styleCount; i++) {
                    Object item = entries.get(i);
                    if (((FontEntry) item).style == requestedStyle) {
                        styleMatches.add(item);
                    }
                }
                // If some entries share the requested style, the weight search is limited to them;
                // otherwise entries of any style stay in play.
                if (!styleMatches.isEmpty()) {
                    entries = styleMatches;
                }
                int vsNormal = requestedWeight.compareWeight(FontWeightLevel.NORMAL);
                int target = requestedWeight.value;
                if (vsNormal < 0) {
                    // Lighter than normal: prefer the closest lighter weight
                    int total = entries.size();
                    FontWeightLevel lighter = null;
                    FontWeightLevel heavier = null;
                    // In each pass a weight below the target raises lighter to the closest lower
                    // weight, an equal weight ends the loop with both set to it, and a higher
                    // weight lowers heavier to the closest higher one. With target 200 and weights
                    // 100, 300 and 700, lighter ends at 100 and heavier at 300.
                    for (int i = 0; i < total; i++) {
                        FontWeightLevel candidateWeight = ((FontEntry) entries.get(i)).weight;
                        int current = candidateWeight.value;
                        if (Util.compare(current, target) < 0) {
                            if (lighter == null || Util.compare(current, lighter.value) > 0) {
                                lighter = candidateWeight;
                            }
                        } else {
                            if (Util.compare(current, target) <= 0) {
                                lighter = candidateWeight;
                                heavier = lighter;
                                break;
                            }
                            if (heavier == null || Util.compare(current, heavier.value) < 0) {
                                heavier = candidateWeight;
                            }
                        }
                    }
                    // For light requests lighter wins, and the closest heavier weight stands in
                    // only when no lower or equal weight exists, so in the example the entries
                    // weighted 100 are kept.
                    if (lighter == null) {
                        lighter = heavier;
                    }
                    candidates = new ArrayList<>(entries.size());
                    int filterCount = entries.size();
                    for (int i = 0; i < filterCount; i++) {
                        Object item = entries.get(i);
                        // Every entry of the chosen weight is kept, possibly several, and only the
                        // first one is used later.
                        if (Util.areEqual(((FontEntry) item).weight, lighter)) {
                            candidates.add(item);
                        }
                    }
                } else {
                    FontWeightLevel medium = FontWeightLevel.MEDIUM;
                    if (requestedWeight.compareWeight(medium) > 0) {
                        // Heavier than medium: prefer the closest heavier weight
                        int total = entries.size();
                        FontWeightLevel lighter = null;
                        FontWeightLevel heavier = null;
                        for (int i = 0; i < total; i++) {
                            FontWeightLevel candidateWeight = ((FontEntry) entries.get(i)).weight;
                            int current = candidateWeight.value;
                            if (Util.compare(current, target) < 0) {
                                if (lighter == null || Util.compare(current, lighter.value) > 0) {
                                    lighter = candidateWeight;
                                }
                            } else {
                                if (Util.compare(current, target) <= 0) {
                                    lighter = candidateWeight;
                                    heavier = lighter;
                                    break;
                                }
                                if (heavier == null || Util.compare(current, heavier.value) < 0) {
                                    heavier = candidateWeight;
                                }
                            }
                        }
                        // Here the preference is reversed: the closest heavier weight wins and
                        // lighter is used only when nothing is heavier or equal. With target 800
                        // and weights 300, 700 and 900 the entries at 900 are chosen; with only
                        // 300 and 700, the entries at 700 are.
                        if (heavier != null) {
                            lighter = heavier;
                        }
                        candidates = new ArrayList<>(entries.size());
                        int filterCount = entries.size();
                        for (int i = 0; i < filterCount; i++) {
                            Object item = entries.get(i);
                            if (Util.areEqual(((FontEntry) item).weight, lighter)) {
                                candidates.add(item);
                            }
                        }
                    } else {
                        // Between normal and medium: look up to medium first, then above it
                        int total = entries.size();
                        FontWeightLevel lighter = null;
                        FontWeightLevel heavier = null;
                        for (int i = 0; i < total; i++) {
                            FontWeightLevel candidateWeight = ((FontEntry) entries.get(i)).weight;
                            // This pass ignores every weight above medium, preferring the closest
                            // weight at or above the target that is still at most medium, then the
                            // closest lighter one.
                            if (Util.compare(candidateWeight.value, medium.value) <= 0) {
                                int current = candidateWeight.value;
                                if (Util.compare(current, target) < 0) {
                                    if (lighter == null || Util.compare(current, lighter.value) > 0) {
                                        lighter = candidateWeight;
                                    }
                                } else {
                                    if (Util.compare(current, target) <= 0) {
                                        lighter = candidateWeight;
                                        heavier = lighter;
                                        break;
                                    }
                                    if (heavier == null || Util.compare(current, heavier.value) < 0) {
                                        heavier = candidateWeight;
                                    }
                                }
                            }
                        }
                        if (heavier != null) {
                            lighter = heavier;
                        }
                        candidates = new ArrayList<>(entries.size());
                        int filterCount = entries.size();
                        for (int i = 0; i < filterCount; i++) {
                            Object item = entries.get(i);
                            if (Util.areEqual(((FontEntry) item).weight, lighter)) {
                                candidates.add(item);
                            }
                        }
                        // The list is empty here when no entry weighs medium or less; the second
                        // pass then searches only weights at or above medium, again preferring the
                        // closest heavier weight.
                        if (candidates.isEmpty()) {
                            FontWeightLevel lowerBound = FontWeightLevel.MEDIUM;
                            int remaining = entries.size();
                            FontWeightLevel below = null;
                            FontWeightLevel above = null;
                            for (int i = 0; i < remaining; i++) {
                                FontWeightLevel candidateWeight = ((FontEntry) entries.get(i)).weight;
                                if (lowerBound == null || Util.compare(candidateWeight.value, lowerBound.value) >= 0) {
                                    int current = candidateWeight.value;
                                    if (Util.compare(current, target) < 0) {
                                        if (below == null || Util.compare(current, below.value) > 0) {
                                            below = candidateWeight;
                                        }
                                    } else {
                                        if (Util.compare(current, target) <= 0) {
                                            below = candidateWeight;
                                            above = below;
                                            break;
                                        }
                                        if (above == null || Util.compare(current, above.value) < 0) {
                                            above = candidateWeight;
                                        }
                                    }
                                }
                            }
                            if (above != null) {
                                below = above;
                            }
                            candidates = new ArrayList<>(entries.size());
                            int filterCount2 = entries.size();
                            for (int i = 0; i < filterCount2; i++) {
                                Object item = entries.get(i);
                                if (Util.areEqual(((FontEntry) item).weight, below)) {
                                    candidates.add(item);
                                }
                            }
                        }
                    }
                }
            }
            FontEntryCache lookup = fallback.lookup;
            ValuePair outcome;
            // Only the first candidate is loaded; an empty candidate list skips the entry cache
            // and asks the resolver's loader for the whole query.
            if (candidates.size() > 0) {
                FontEntry entry = (FontEntry) candidates.get(0);
                Object loaded = null;
                boolean found = false;
                // The results cache is checked before the failures cache, and a hit in either
                // counts as found, so an entry that failed before is not loaded again and the
                // query goes to the loader.
                synchronized ((TypefaceFactory) lookup.lock) {
                    CacheKey cacheKey = new CacheKey(entry);
                    CacheEntry cached = (CacheEntry) ((PrimaryCache) lookup.results).get(cacheKey);
                    if (cached == null) {
                        cached = (CacheEntry) ((SecondaryCache) lookup.failures).get(cacheKey);
                    }
                    if (cached != null) {
                        loaded = cached.value;
                        found = true;
                    }
                }
                if (!found) {
                    // Loading happens outside the lock, which is taken again only to record the
                    // outcome, so lookups of other entries are not held up during a load.
                    try {
                        loaded = cache.load(entry);
                    } catch (Exception ignored) {
                        // A failed load is cached as a failure of the entry; the query-level
                        // loader below gives this query its typeface.
                        loaded = null;
                    }
                    CacheKey cacheKey = new CacheKey(entry);
                    synchronized ((TypefaceFactory) lookup.lock) {
                        // A null result is recorded in the failures cache as an empty CacheEntry
                        // and a loaded typeface in the results cache, both under a key built from
                        // the same entry.
                        if (loaded == null) {
                            ((SecondaryCache) lookup.failures).put(cacheKey, new CacheEntry(null));
                        } else {
                            ((PrimaryCache) lookup.results).put(cacheKey, new CacheEntry(loaded));
                        }
                    }
                }
                // Synthesis is applied even when the typeface came from the query loader, with the
                // chosen entry and the requested weight and style passed alongside it.
                Object typeface = loaded == null ? loader.invoke(query) : loaded;
                Object synthesized = ListUtils.synthesize(query.synthesis, typeface, entry, query.weight, query.style);
                outcome = new ValuePair(null, synthesized);
            } else {
                Object typeface = loader.invoke(query);
                outcome = new ValuePair(null, typeface);
            }
            List pending = (List) outcome.first;
            Object resolved = outcome.second;
            // A null pending list gives an immediately usable ReadyResult; otherwise an
            // AsyncFontLoad holding the pending list, the provisional typeface, the cache and
            // onLoaded is launched on the fallback's scope and a Pending result is returned right
            // away.
            if (pending == null) {
                fontResult = new ReadyResult(resolved, true);
            } else {
                AsyncFontLoad loaderRequest = new AsyncFontLoad(pending, resolved, query, fallback.lookup, onLoaded, cache);
                ListUtils.launch(fallback.scope, null, new Runner(loaderRequest, null, (byte) 2), 1);
                fontResult = new Pending(loaderRequest);
            }
        }
        // fontResult is null here only when the family is not a IconSet. Such families
        // resolve through platform typefaces below.
        if (fontResult == null) {
            TypefaceFactory factory = (TypefaceFactory) resolver.typefaces.factory;
            FontFamily family = query.family;
            int style = query.style;
            FontWeightLevel weight = query.weight;
            ReadyResult platformResult;
            // A null or FontGeneric family gets the default typeface, a SansFamily gets a
            // sans-serif variant, and any other family type leaves platformResult null.
            if (family != null && !(family instanceof FontGeneric)) {
                if (family instanceof SansFamily) {
                    Typeface typeface;
                    // Factory kind 4 uses createCompat with the plain "sans-serif" name and passes
                    // weight and style through; every other kind picks a named variant by weight
                    // bucket.
                    switch (factory.kind) {
                        case 4: {
                            typeface = TypefaceFactory.createCompat("sans-serif", weight, style);
                            break;
                        }
                        default: {
                            // The bucket is the weight divided by 100: 100 gives 1 and
                            // "sans-serif-thin", 300 gives 3 and "sans-serif-light", 400 gives
                            // "sans-serif", 500 gives "sans-serif-medium", 900 gives 9 and
                            // "sans-serif-black", while 700 gives 7 and lands on plain
                            // "sans-serif".
                            int bucket = weight.value / 100;
                            String name;
                            if (bucket >= 0 && bucket < 2) {
                                name = "sans-serif-thin";
                            } else if (2 <= bucket && bucket < 4) {
                                name = "sans-serif-light";
                            } else if (bucket != 4) {
                                if (bucket == 5) {
                                    name = "sans-serif-medium";
                                } else if ((6 > bucket || bucket >= 8) && (8 <= bucket && bucket < 11)) {
                                    name = "sans-serif-black";
                                } else {
                                    name = "sans-serif";
                                }
                            } else {
                                name = "sans-serif";
                            }
                            // Discard a named family that resolves to the plain default typeface
                            if (name.length() == 0
                                    || Util.areEqual(typeface = TypefaceFactory.create(name, weight, style),
                                            Typeface.create(Typeface.DEFAULT, TypefaceStyles.toStyle(weight, style)))
                                    || Util.areEqual(typeface, TypefaceFactory.create(null, weight, style))) {
                                typeface = null;
                            }
                            if (typeface == null) {
                                typeface = TypefaceFactory.create("sans-serif", weight, style);
                            }
                            break;
                        }
                    }
                    platformResult = new ReadyResult(typeface, true);
                } else {
                    platformResult = null;
                }
            } else {
                Typeface typeface;
                // Null and generic families use createCompat under factory kind 4 and create with
                // a null name otherwise, both with the requested weight and style.
                switch (factory.kind) {
                    case 4:
                        typeface = TypefaceFactory.createCompat(null, weight, style);
                        break;
                    default:
                        typeface = TypefaceFactory.create(null, weight, style);
                        break;
                }
                platformResult = new ReadyResult(typeface, true);
            }
            if (platformResult != null) {
                return platformResult;
            }
            // Reached only for a family that is not an IconSet, not null, not FontGeneric and not
            // SansFamily.
            Failures.report("Could not load font");
            return null;
        }
        return fontResult;
    }

    /**
     * Lays out one row left to right: each item is keyed by its absolute index, starting at the
     * row's firstIndex, and given the offset computed from the running x and its own width. With
     * firstIndex 5 and widths 40 and 60, the pairs are (5, offsetOf(0, 40)) and (6, offsetOf(40,
     * 60)).
     */
    private Object handleCase10(Directions directions, OffsetCalculator calculator, Integer lineIndex) {
        RowSpan row = directions.rowAt(lineIndex);
        int index = row.firstIndex;
        List items = (List) row.items;
        ArrayList result = new ArrayList<>(items.size());
        int count = items.size();
        int runningOffsetX = 0;
        for (int i = 0; i < count; i++) {
            // Widths are truncated to int before use, so a fractional width adds no fraction to
            // the running x.
            int iconWidth = (int) ((Weight) items.get(i)).width;
            Integer key = index;
            long offset = calculator.offsetOf(runningOffsetX, iconWidth);
            ItemOffset itemOffset = new ItemOffset(offset);
            result.add(new ValuePair(key, itemOffset));
            index++;
            runningOffsetX += iconWidth;
        }
        return result;
    }

    /**
     * Builds a new Presenter from the registry, the map received as value and the key set; nothing
     * else is read or changed.
     */
    private Object handleCase12(SaveableRegistry metrics, ComposedKeySet holder, Map map) {
        return new Presenter(metrics, map, holder);
    }

    /**
     * Paints a domed outline sized by ScreenLayout.fitSize and anchored to the bottom centre of
     * the scope, with glows and sprites at both sides, rays over the dome, rungs down the sides, a
     * gradient fill and the ScreenLayout placements. The animator's value picks the sprite for
     * each side and is passed to every placed icon. Nothing is drawn when the height is below one
     * pixel; Unit.INSTANCE is returned either way.
     */
    private Object handleCase13(ObservableValue animator, ArrayList painters, DrawingScope scope) {
        Unit done = Unit.INSTANCE;
        if (!(Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)) < 1.0f)) {
            long fitted = ScreenLayout.fitSize(Float.intBitsToFloat((int) (scope.getSize() >> 32)),
                    Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)));
            float fittedWidth = Float.intBitsToFloat((int) (fitted >> 32));
            float fittedHeight = Float.intBitsToFloat((int) (fitted & 0xFFFFFFFFL));
            // The fitted box is centred horizontally and its bottom sits on the scope's bottom
            // edge. For a 200 by 300 scope fitted to 100 by 150: left 50, top 150, halfWidth 50,
            // dome base at 200 and unit 13.
            float left = (Float.intBitsToFloat((int) (scope.getSize() >> 32)) - fittedWidth) / 2.0f;
            float top = Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)) - fittedHeight;
            float halfWidth = fittedWidth / 2.0f;
            float domeBaseY = top + halfWidth;
            float unit = fittedWidth * 0.13f;

            // Outline: two sides joined by a half-circle dome
            PathBuilder builder = Paths.create();
            Path path = builder.internalPath;
            // The outline starts at the bottom-left, climbs to the dome base, arcs over the top
            // and comes down the right side, and close joins it back along the bottom edge.
            path.moveTo(left, Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)));
            builder.lineTo(left, domeBaseY);
            float right = left + fittedWidth;
            float arcBottom = top + fittedWidth;
            RectF bounds = builder.bounds;
            // The builder's RectF is created once and reused, so each arc on this builder
            // overwrites the stored bounds.
            if (bounds == null) {
                bounds = new RectF();
                builder.bounds = bounds;
            }
            bounds.set(left, top, right, arcBottom);
            RectF arcBounds = builder.bounds;
            // The arc box is fittedWidth square starting at top, so the half-circle from 180
            // degrees sweeping 180 runs clockwise over the top from the left side to the right,
            // both ends at the dome base.
            path.arcTo(arcBounds, 180.0f, 180.0f, false);
            long size = scope.getSize();
            Float[] iconXs = new Float[2];
            builder.lineTo(right, Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)));
            path.close();
            float iconSize = 0.34f * fittedWidth;
            float leftPost = left - unit;
            float iconInset = 0.6f * iconSize;
            // In the example the sprite size is 34 and the inset 20.4, so the sprite centres are
            // at x 16.6 and 183.4, both at the dome base height of 200.
            iconXs[0] = leftPost - iconInset;
            iconXs[1] = right + unit + iconInset;
            List iconXList = ListUtils.listOf(iconXs);
            ArrayList centers = new ArrayList<>(Iterables.sizeOrDefault(iconXList));
            for (Number x : (List<Number>) iconXList) {
                long packed = (long) Float.floatToRawIntBits(x.floatValue()) << 32
                        | Float.floatToRawIntBits(domeBaseY) & 0xFFFFFFFFL;
                centers.add(new PackedOffset(packed));
            }
            IndexRange indices = ListUtils.indices(centers);
            ArrayList iconIndices = new ArrayList<>(Iterables.sizeOrDefault(indices));
            Iterator iterator = indices.iterator();
            while (true) {
                IntIterator indexIterator = (IntIterator) iterator;
                if (!indexIterator.hasNext) {
                    break;
                }
                int next = indexIterator.nextInt();
                // Sprite indices rotate with the animator: with value 5 and three painters the
                // left side gets (2 + 0) % 3 = 2 and the right (2 + 1) % 3 = 0, and each rise of
                // two in the value shifts both by one.
                iconIndices.add(Integer.valueOf((((Number) animator.getValue()).intValue() / 2 + next) % painters.size()));
            }

            // Glow behind each side icon
            int index = 0;
            for (PackedOffset center : (ArrayList<PackedOffset>) centers) {
                long centerPacked = center.packed;
                Color[] glowColors = new Color[2];
                // The glow alpha is looked up by the same sprite index in a three-entry list and
                // scaled by 0.42; the index stays within that list only while painters holds at
                // most three sprites.
                float alpha = ((Number) ListUtils.listOf(new Float[]{1.0f, 0.95f, 0.97f})
                        .get(((Number) iconIndices.get(index)).intValue())).floatValue() * 0.42f;
                long glow = Colors.withAlpha(Colors.fromArgb(4293954090L), alpha);
                glowColors[0] = new Color(glow);
                long transparent = Colors.TRANSPARENT;
                glowColors[1] = new Color(transparent);
                List glowList = ListUtils.listOf(glowColors);
                // Each glow fades from the tinted colour at its centre to transparent at a radius
                // of 1.1 fitted widths.
                float glowRadius = fittedWidth * 1.1f;
                scope.drawCircle(new RadialBrush(glowList, centerPacked, glowRadius), glowRadius, centerPacked, DrawStyles.FILL);
                index++;
            }
            // The outline is stroked at twice the unit width before the gradient fill is drawn
            // over the same path, so the fill covers the stroke's inner half and only its outer
            // half shows.
            DrawingScope.drawPath(scope, builder, Colors.fromArgb(4285426310L), new StrokeStyle(unit * 2.0f, 0.0f, 0, 0, 30), 52);

            // Rays around the dome
            long centerXBits = Float.floatToRawIntBits(left + halfWidth);
            long domeCenter = Float.floatToRawIntBits(domeBaseY) & 0xFFFFFFFFL | centerXBits << 32;
            // Nine rays sweep from angle pi to 2 pi in steps of pi/8; sine is zero or negative
            // there and y grows downward, so they fan over the dome from the left, straight up at
            // the fifth ray, to the right, each running one unit outward from the dome radius.
            for (int ray = 0; ray < 9; ray++) {
                double angle = (ray / 8.0f + 1.0f) * 3.1415927f;
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                long cosBits = Float.floatToRawIntBits(cos);
                long direction = Float.floatToRawIntBits(sin) & 0xFFFFFFFFL | cosBits << 32;
                DrawingScope.drawLine(scope, Decor.LINE_BRUSH, Offsets.plus(domeCenter, PackedOffset.times(direction, halfWidth)),
                        Offsets.plus(domeCenter, PackedOffset.times(direction, halfWidth + unit)), scope.toPx(2.0f), 496);
            }

            // Rungs along both sides
            for (float y = domeBaseY + unit; y < Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)); y += unit * 1.1f) {
                for (Number number : (List<Number>) ListUtils.listOf(new Float[]{leftPost, right})) {
                    float x = number.floatValue();
                    DrawingScope.drawLine(scope, Decor.LINE_BRUSH,
                            (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL,
                            (long) Float.floatToRawIntBits(x + unit) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL,
                            scope.toPx(2.0f), 496);
                }
            }

            Color[] fillColors = new Color[2];
            long fillTop = Colors.fromArgb(4278453000L);
            fillColors[0] = new Color(fillTop);
            long fillBottom = Colors.fromArgb(4279374106L);
            fillColors[1] = new Color(fillBottom);
            // The fill gradient runs vertically from the top of the fitted box to the bottom of
            // the scope.
            DrawingScope.drawPathWithBrush(scope, builder, GameState.verticalGradient(ListUtils.listOf(fillColors), top,
                    Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)), 8), 0.0f, null, 60);

            // Each placement's size and position are fractions of the fitted box; the icon is
            // centred on its point by translating to its top-left corner, and the translation is
            // undone in finally so a throwing icon cannot leave the canvas shifted.
            Iterator placements = ScreenLayout.PLACEMENTS.iterator();
            int placementIndex = 0;
            while (placements.hasNext()) {
                int nextIndex = placementIndex + 1;
                Placement placement = (Placement) placements.next();
                float iconWidth = placement.size * fittedWidth;
                float centerX = placement.x * fittedWidth + left;
                float half = iconWidth / 2.0f;
                float dx = centerX - half;
                float dy = placement.y * fittedHeight + top - half;
                scope.getDrawContext().transform.translate(dx, dy);
                try {
                    Decor.drawIcon(scope, (IconSpec) Decor.ICONS.get(placement.key), ((Number) animator.getValue()).intValue(),
                            placementIndex, iconWidth, 0, 16);
                } finally {
                    scope.getDrawContext().transform.translate(-dx, -dy);
                }
                placementIndex = nextIndex;
            }

            Iterator centerIterator = centers.iterator();
            int iconIndex = 0;
            while (centerIterator.hasNext()) {
                int nextIcon = iconIndex + 1;
                long centerPacked = ((PackedOffset) centerIterator.next()).packed;
                // Side sprites are centred horizontally on their glow centre and start a quarter
                // of a sprite above the dome base, so most of each sprite hangs below it.
                float dx = Float.intBitsToFloat((int) (centerPacked >> 32)) - iconSize / 2.0f;
                float dy = Float.intBitsToFloat((int) (centerPacked & 0xFFFFFFFFL)) - 0.25f * iconSize;
                scope.getDrawContext().transform.translate(dx, dy);
                try {
                    // The sprite index chosen earlier for this side is reused, keeping sprite and
                    // glow alpha in step.
                    SpriteImage painter = (SpriteImage) painters.get(((Number) iconIndices.get(iconIndex)).intValue());
                    long iconBox = (long) Float.floatToRawIntBits(iconSize) << 32
                            | Float.floatToRawIntBits(iconSize) & 0xFFFFFFFFL;
                    SpriteImage.drawDefault(painter, scope, iconBox, null, 6);
                } finally {
                    scope.getDrawContext().transform.translate(-dx, -dy);
                }
                iconIndex = nextIcon;
            }
            return done;
        }
        // Scopes shorter than one pixel reach here with nothing drawn.
        return done;
    }
}
