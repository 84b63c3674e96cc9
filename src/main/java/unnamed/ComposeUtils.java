/*
 * Gathers static helpers for several separate jobs. One is a grid-puzzle pipeline: parseSpec
 * builds a PuzzleSpec, collectUnsetCells and searchSolutions drive a PuzzleSolver, and
 * isValidSolution with isEmptyCellInBounds checks a finished grid. Others walk modifier-node
 * chains, do bit-level work on packed constraints, sizes and longs, and act as composables that
 * must run inside a composition because they read and write the Composer's remembered slots in a
 * fixed order. rememberCached and rememberCachedDefault both funnel into rememberCachedInternal,
 * which renderComposable uses for its default controller. The only shared mutable state is the
 * locale cache, guarded by its own lock.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.window.BackEvent;
import kotlin.Result.Failure;
import kotlin.collections.ArrayDeque;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * Only setChecked and setEnabled are left to subclasses; every other member is static and needs no
 * instance.
 */
public abstract class ComposeUtils implements Switchable {
    /**
     * Depth-first search over cell states, where 0 means undecided, 1 filled and 2 not filled. The
     * return value means keep searching (true) or stop (false). The search stops once solutions
     * holds a valid grid or once counter passes 300000 branches, and that false then unwinds the
     * whole recursion. cells is changed in place on the second branch, so callers should pass an
     * array they can give up.
     */
    public static final boolean searchSolutions(PuzzleSolver solver, PuzzleSpec spec, ArrayList solutions, SearchCounter counter, int[] cells) {
        // A contradiction from propagation or deduction ends only this branch, so true is returned
        // to let the caller try its other choice.
        if (!(solver.propagate(cells, null) && solver.deduce(cells))) {
            return true;
        } else {
            // The first undecided cell becomes the branch point; -1 means every cell has been
            // decided.
            int index = ArrayUtils.indexOf(cells, 0);
            if (index < 0) {
                // A complete assignment becomes a filled/not-filled grid in which only state 1
                // counts as filled, and it is then checked against the full rules by
                // isValidSolution.
                boolean[] solution = new boolean[solver.CELL_COUNT];

                for(int cell = 0; cell < solver.CELL_COUNT; ++cell) {
                    solution[cell] = cells[cell] == 1;
                }

                if (isValidSolution(spec, solution)) {
                    solutions.add(solution);
                }

                // While the list is still empty the search goes on; as soon as one valid solution
                // is stored, control falls through to return false and every caller stops.
                if (solutions.size() < 1) {
                    return true;
                }
            } else if (++counter.count > 300000) {
                return false;
            } else {
                // The filled choice is tried on a copy, so cells keeps its pre-branch values for
                // the second choice below.
                int[] trueState = Arrays.copyOf(cells, cells.length);
                trueState[index] = 1;
                if (searchSolutions(solver, spec, solutions, counter, trueState)) {
                    // Only when the filled choice asked to continue is the same cell set to 2 and
                    // searched in place; a false from either branch is passed up unchanged.
                    cells[index] = 2;
                    if (searchSolutions(solver, spec, solutions, counter, cells)) {
                        return true;
                    }

                    return false;
                }
            }

            return false;
        }
    }

    /**
     * Runs one round of propagation and deduction on the solver's initial state and returns the
     * boxed indices still at 0, in ascending order. It returns null when that round already hits a
     * contradiction, and an empty list when every cell is decided.
     */
    public static final ArrayList collectUnsetCells(PuzzleSpec spec) {
        PuzzleSolver solver = new PuzzleSolver(spec);
        int[] initialState = solver.initialState();
        ArrayList unusedCells = null;
        if (solver.propagate(initialState, null) && solver.deduce(initialState)) {
            IntRange unusedCellRange = ArrayUtils.indices(initialState);
            unusedCells = new ArrayList<>();
            Iterator iterator = unusedCellRange.iterator();

            while (true) {
                // The range iterator is cast to IntIterator so hasNext can be read as a field;
                // each index is added boxed, so the list holds Integer objects.
                IntIterator iterB = (IntIterator) iterator;
                if (!iterB.hasNext) {
                    return unusedCells;
                }
                Object it = iterB.next();
                if (initialState[((Number) it).intValue()] == 0) {
                    unusedCells.add(it);
                }
            }
        }
        return unusedCells;
    }

    /**
     * Splits the packed value into its four bounds and packs them again in the order min width,
     * max width, min height, max height.
     */
    public static final long toPackedInsets(long constraints) {
        return ConstraintsFactory.create(PackedConstraints.minWidth(constraints), PackedConstraints.maxWidth(constraints), PackedConstraints.minHeight(constraints), PackedConstraints.maxHeight(constraints));
    }

    /**
     * Walks upward from the node just above receiver: first through the rest of its own modifier
     * chain, then through each ancestor layout node's chain from tail toward head. It calls block
     * on every KeyedNode whose traverseKey equals type, and block returns a Boolean where false
     * stops the walk at once. Nodes without kind bit 262144 are passed over, and a layout node is
     * skipped entirely when its head's aggregate set lacks that bit.
     */
    public static final void visitAncestors(ModifierNode receiver, Object type, Function1 block) {
        if (!receiver.node.attached) {
            Errors.throwIllegalState("visitAncestors called on an unattached node");
        }

        // The walk starts from the parent link, so receiver itself is never passed to block.
        ModifierNode child = receiver.node.parent;
        LayoutNode node = NodeUtils.requireLayoutNode(receiver);

        while (node != null) {
            // When the head's aggregate set lacks the bit, the chain walk is skipped and child is
            // reset at the ancestor step below.
            if ((node.nodes.head.aggregateChildKindSet & 262144) != 0) {
                for (; child != null; child = child.parent) {
                    if ((child.kindSet & 262144) != 0) {
                        ModifierNode el = child;
                        // stack is created lazily; it holds delegates waiting to be visited only
                        // when a holder has more than one matching delegate.
                        NodeList stack = null;

                        while (el != null) {
                            boolean traversable = el instanceof KeyedNode;
                            boolean keepGoing = true;
                            if (traversable) {
                                KeyedNode keyed = (KeyedNode) el;
                                // Matching calls type.equals, so a null type throws here. A
                                // KeyedNode is not searched for delegates even if it is also a
                                // holder.
                                if (type.equals(keyed.traverseKey())) {
                                    // The result is unboxed, so block must return a non-null
                                    // Boolean.
                                    keepGoing = (Boolean) block.invoke(keyed);
                                }
                                if (!keepGoing) {
                                    return;
                                }
                            } else if ((el.kindSet & 262144) != 0 && el instanceof DelegateHolderNode) {
                                // Delegates are scanned through their child links, and only those
                                // carrying the bit are counted.
                                ModifierNode delegate = ((DelegateHolderNode) el).delegate;
                                int count = 0;

                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 262144) != 0) {
                                        // With a single matching delegate, el becomes that
                                        // delegate and the loop re-examines it without using the
                                        // stack.
                                        if (++count == 1) {
                                            el = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeList(new ModifierNode[16]);
                                            }

                                            // On the second match the first one is still in el; it
                                            // is pushed before the new one so it is not lost, and
                                            // el is cleared so the pop below picks the next node.
                                            if (el != null) {
                                                stack.add(el);
                                                el = null;
                                            }

                                            stack.add(delegate);
                                        }
                                    }
                                }

                                // Exactly one match restarts the loop on the delegate held in el;
                                // with zero or several matches control falls through to the pop.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // popOrNull yields null when stack was never created or is empty,
                            // which ends the inner loop for this chain node.
                            el = NodeUtils.popOrNull(stack);
                        }
                    }
                }
            }

            // Moving to the parent layout node restarts from its chain tail, so each ancestor
            // chain is read bottom to top. At the root, node becomes null and the outer loop ends.
            node = node.getParentNode();
            if (node != null) {
                NodeChain chain = node.nodes;
                if (chain != null) {
                    child = (TailNode) chain.tail;
                    continue;
                }
            }

            child = null;
        }
    }

    /**
     * Depth-first walk below receiver that calls block on each attached KeyedNode whose
     * traverseKey equals type, and acts on the TraversalAction it returns. CancelTraversal ends
     * the whole walk. SkipSubtreeAndContinueTraversal drops the rest of the current chain and the
     * child layout nodes that would have been pushed for it. Any other result continues.
     * nodesToVisit works as a LIFO stack, so the last node pushed is visited first.
     */
    public static final void visitSubtreeByTag(ModifierNode receiver, String type, Function1 block) {
        if (!receiver.node.attached) {
            Errors.throwIllegalState("visitSubtreeIf called on an unattached node");
        }

        NodeList nodesToVisit = new NodeList(new ModifierNode[16]);
        ModifierNode self = receiver.node;
        // With no next node in receiver's chain, the walk is seeded through addChildrenOf on self;
        // otherwise the next chain node seeds it.
        ModifierNode child = self.child;
        if (child == null) {
            NodeUtils.addChildrenOf(nodesToVisit, self);
        } else {
            nodesToVisit.add(child);
        }

        outer:
        while (true) {
            // An empty stack means every pushed node has been processed.
            int index = nodesToVisit.count;
            if (index == 0) {
                return;
            }
            index--;
            ModifierNode current = (ModifierNode) nodesToVisit.removeAt(index);
            if ((current.aggregateChildKindSet & 262144) != 0) {
                // The chain walk from current follows child links and stops at the first detached
                // node, so detached tails are never offered to block.
                for (ModifierNode it = current; it != null && it.attached; it = it.child) {
                    if ((it.kindSet & 262144) != 0) {
                        ModifierNode el = it;
                        NodeList stack = null;

                        while (el != null) {
                            if (el instanceof KeyedNode) {
                                KeyedNode keyed = (KeyedNode) el;
                                TraversalAction result;
                                // A keyed node that does not match counts as ContinueTraversal, so
                                // it neither stops nor prunes the walk.
                                if (type.equals(keyed.traverseKey())) {
                                    result = (TraversalAction) block.invoke(keyed);
                                } else {
                                    result = TraversalAction.ContinueTraversal;
                                }

                                if (result == TraversalAction.CancelTraversal) {
                                    return;
                                }

                                if (result == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                    // Jumping to outer skips addChildrenOf at the bottom, which
                                    // prunes the subtree; nodes already on nodesToVisit are still
                                    // visited.
                                    continue outer;
                                }
                            } else if ((el.kindSet & 262144) != 0 && el instanceof DelegateHolderNode) {
                                ModifierNode delegate = ((DelegateHolderNode) el).delegate;
                                int count = 0;

                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 262144) != 0) {
                                        if (++count == 1) {
                                            el = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeList(new ModifierNode[16]);
                                            }

                                            if (el != null) {
                                                stack.add(el);
                                                el = null;
                                            }

                                            stack.add(delegate);
                                        }
                                    }
                                }

                                if (count == 1) {
                                    continue;
                                }
                            }

                            el = NodeUtils.popOrNull(stack);
                        }
                    }
                }
            }

            // Children are pushed only after the whole chain of current has been scanned without a
            // cancel or skip.
            NodeUtils.addChildrenOf(nodesToVisit, current);
        }
    }

    /**
     * Runs the same depth-first walk as visitSubtreeByTag, but a node matches only when its
     * traverseKey equals receiver's, compared with Util.areEqual, and its runtime class is exactly
     * receiver's class, so subclasses never match. receiver must also be a ModifierNode, because
     * it is cast to one to find where the walk starts.
     */
    public static final void visitSubtreeByType(KeyedNode receiver, Function1 block) {
        ModifierNode start = (ModifierNode) receiver;
        if (!start.node.attached) {
            Errors.throwIllegalState("visitSubtreeIf called on an unattached node");
        }

        NodeList nodesToVisit = new NodeList(new ModifierNode[16]);
        ModifierNode self = start.node;
        ModifierNode child = self.child;
        if (child == null) {
            NodeUtils.addChildrenOf(nodesToVisit, self);
        } else {
            nodesToVisit.add(child);
        }

        outer:
        while (true) {
            int index = nodesToVisit.count;
            if (index == 0) {
                return;
            }
            index--;
            ModifierNode current = (ModifierNode) nodesToVisit.removeAt(index);
            if ((current.aggregateChildKindSet & 262144) != 0) {
                for (ModifierNode it = current; it != null && it.attached; it = it.child) {
                    if ((it.kindSet & 262144) != 0) {
                        ModifierNode el = it;
                        NodeList stack = null;

                        while (el != null) {
                            if (el instanceof KeyedNode) {
                                KeyedNode keyed = (KeyedNode) el;
                                TraversalAction result;
                                // Key equality alone is not enough: a node with an equal key but a
                                // different class, including a subclass, is treated as
                                // ContinueTraversal.
                                if (Util.areEqual(receiver.traverseKey(), keyed.traverseKey()) && receiver.getClass() == keyed.getClass()) {
                                    result = (TraversalAction) block.invoke(keyed);
                                } else {
                                    result = TraversalAction.ContinueTraversal;
                                }

                                if (result == TraversalAction.CancelTraversal) {
                                    return;
                                }

                                if (result == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                    continue outer;
                                }
                            } else if ((el.kindSet & 262144) != 0 && el instanceof DelegateHolderNode) {
                                ModifierNode delegate = ((DelegateHolderNode) el).delegate;
                                int count = 0;

                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 262144) != 0) {
                                        if (++count == 1) {
                                            el = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeList(new ModifierNode[16]);
                                            }

                                            if (el != null) {
                                                stack.add(el);
                                                el = null;
                                            }

                                            stack.add(delegate);
                                        }
                                    }
                                }

                                if (count == 1) {
                                    continue;
                                }
                            }

                            el = NodeUtils.popOrNull(stack);
                        }
                    }
                }
            }

            NodeUtils.addChildrenOf(nodesToVisit, current);
        }
    }

    // Converts the value, read as unsigned, to a double.
    public static final double toUnitDouble(long value) {
        // A plain cast would read the sign bit as negative. Shifting right by 11 leaves 53 bits,
        // which a double holds exactly, and the low 11 bits are then added back. For -1L this
        // gives (2^53-1)*2048+2047 = 2^64-1, which rounds to 1.8446744073709552E19.
        return (double)(value >>> 11) * 2048.0 + (double)(value & 2047L);
    }

    /**
     * Moves value into the upper 32 bits and leaves the lower 32 bits zero. For example, 1 becomes
     * 4294967296, and -1 becomes 0xFFFFFFFF00000000 because the sign-extended bits are shifted out
     * of the top.
     */
    public static final long intToHighLong(int value) {
        int defaultValue = PackedInts.DEFAULT;
        return (long)value << 32;
    }

    /**
     * Composable that remembers a PinnableItem for state and getter and keeps its index and parent
     * pin in step with the surrounding pinnable local. It then registers a disposable effect built
     * from DisposeLambda and runs setter with the item provided as the new local value. When the
     * body is skipped, endRestartGroup still lets a PinnableRestart be stored that replays the
     * call with the same arguments.
     */
    public static final void bindStateEffect(Object state, int slot, PinnedItemList getter, ComposableContent setter, Composer composer, int changed) {
        composer.startRestartGroup(872548579);
        int dirty;
        // Each argument has a field in changed and dirty: 4, 32, 256 or 2048 means changed, and 2,
        // 16, 128 or 1024 means the same, for state, slot, getter and setter respectively. A field
        // the caller already set is kept; only a zero field is compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= composer.changedInt(slot) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(getter) ? 256 : 128;
        }

        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(setter) ? 2048 : 1024;
        }

        // 1170 is 2+16+128+1024, so the second argument is false only when all four fields read as
        // unchanged. For example, dirty 1170 gives false, while 1172 (state changed) gives 1168
        // after masking, hence true.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            boolean invalid = composer.changed(state) | composer.changed(getter);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Composers.EMPTY;
            // A new item replaces the remembered one when state or getter changed; a change of
            // slot alone only updates index below.
            if (invalid || remembered == empty) {
                remembered = new PinnableItem(state, getter);
                composer.updateRememberedValue(remembered);
            }

            PinnableItem item = (PinnableItem) remembered;
            item.index = slot;
            MutableState parentState = item.parentState;
            LocalKey pinnableLocal = PinnableLocals.LOCAL_PINNABLE;
            PinnableItem parent = (PinnableItem) composer.consume(pinnableLocal);
            // The current snapshot's read observer is captured and the snapshot made current, so
            // the parentState read and write below run in it. The finally block restores the
            // previous one even if pinning throws.
            SnapshotScope snapshot = RuntimeUtils.currentSnapshot();
            Function1 observer;
            if (snapshot != null) {
                observer = snapshot.readObserver();
            } else {
                observer = null;
            }
            SnapshotScope previous = RuntimeUtils.makeCurrent(snapshot);

            try {
                // Reference comparison: only a different parent object triggers the update and
                // re-pinning.
                if (parent != (PinnableItem) parentState.getValue()) {
                    parentState.setValue(parent);
                    // A pinned item moves its pin: the old parent handle is released first and
                    // then the new parent is pinned, so at most one parent handle is held. With no
                    // parent, parentHandle becomes null.
                    if (item.pinCount > 0) {
                        PinnableItem handle = item.parentHandle;
                        if (handle != null) {
                            handle.release();
                        }

                        if (parent != null) {
                            parent.pin();
                        } else {
                            parent = null;
                        }
                        item.parentHandle = parent;
                    }
                }
            } finally {
                RuntimeUtils.restoreCurrent(snapshot, previous, observer);
            }

            boolean itemChanged = composer.changed(item);
            Object effect = composer.rememberedValue();
            // The effect lambda is rebuilt whenever item is a different object, which happens when
            // state or getter changed above.
            if (itemChanged || effect == empty) {
                effect = new DisposeLambda(item, (byte) 21);
                composer.updateRememberedValue(effect);
            }

            Effects.disposableEffect(item, (Function1) effect, composer);
            // dirty >> 6 & 112 moves setter's field from bits 10-11 down to bits 4-5, so 2048
            // becomes 32 and 1024 becomes 16; 8 is then ORed in.
            Effects.provideLocal(pinnableLocal.provides(item), setter, composer, dirty >> 6 & 112 | 8);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdater scope = composer.endRestartGroup();
        // A null scope means there is nothing to restart, so no replay block is stored.
        if (scope != null) {
            scope.block = new PinnableRestart(state, slot, getter, setter, changed);
        }
    }

    /**
     * Composable that fills in defaults for a lazy list and hands everything to
     * Preconditions.lazyList, together with an ItemProviderHolder built from content and
     * buttonBinder. When defaults are computed, controller, gestureDetector, materialPalette,
     * paletteProvider, hapticFeedbackEnabled and modifier are all replaced, whatever the caller
     * passed. viewRegister and buttonBinder are always used as given. The restart block captures
     * the reassigned parameters, so a replay reuses the computed defaults.
     */
    public static final void renderComposable(Function1 content, Modifier modifier, ListController controller, ContentPadding gestureDetector, ListItemSpacing viewRegister, ListItemAlignment buttonBinder, FlingHandler materialPalette, boolean hapticFeedbackEnabled, OverscrollHandler paletteProvider, Function1 onEvent, Composer composer, int changed) {
        composer.startRestartGroup(-2072102870);
        // Only content and onEvent are compared with the previous call here; dirty1 carries
        // onEvent's result separately.
        int dirty = changed | (composer.changed(content) ? 4 : 2) | 374617264;
        int dirty1;
        if (composer.changedInstance(onEvent)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }

        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 3) != 2)) {
            composer.startDefaults();
            EmptyMarker empty = Composers.EMPTY;
            int defaultsDirty;
            int contentMayChange;
            // When bit 0 of changed is set and the composer reports defaults still valid, the
            // defaults group is skipped and the arguments are used as passed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                defaultsDirty = dirty & 0x8e3ffc7f;
                contentMayChange = 1;
            } else {
                ListDefaultValues defaults = ListDefaults.INSTANCE;
                // With an empty key array, the Arrays.equals test in rememberCachedInternal always
                // matches, so the controller keeps its stored value unless that value is null.
                Object[] keys = new Object[0];
                ControllerSaver saver = ListController.SAVER;
                boolean invalid = composer.changedInt(0) | composer.changedInt(0);
                Object factory = composer.rememberedValue();
                if (invalid || factory == empty) {
                    factory = new InitialValueLambda((byte) 17);
                    composer.updateRememberedValue(factory);
                }

                controller = (ListController) rememberCachedDefault(keys, saver, (Action) factory, composer, 0);
                gestureDetector = new ContentPadding();
                float defaultDimension = Dimensions.DEFAULT;
                Density density = (Density) composer.consume(UiLocals.LOCAL_DENSITY);
                // The decay spec depends only on the density value: it is rebuilt when
                // getDensity() changes and reused otherwise. The fling handler below is in turn
                // rebuilt only when that decay spec object changes.
                boolean densityChanged = composer.changedValue(density.getDensity());
                Object decay = composer.rememberedValue();
                if (densityChanged || decay == empty) {
                    DecayCalculator calculator = new DecayCalculator(density);
                    decay = new DecaySpec(calculator);
                    composer.updateRememberedValue(decay);
                }

                DecaySpec decaySpec = (DecaySpec) decay;
                boolean decayChanged = composer.changed(decaySpec);
                Object fling = composer.rememberedValue();
                if (decayChanged || fling == empty) {
                    fling = new FlingHandler(decaySpec);
                    composer.updateRememberedValue(fling);
                }

                materialPalette = (FlingHandler) fling;
                ConfigLocalKey configLocal = OverscrollLocals.LOCAL_CONFIG;
                // The replace group is closed with end(false) on both branches, so it stays
                // balanced whether or not an overscroll config is present; with none,
                // paletteProvider is null.
                composer.startReplaceGroup(282942128);
                OverscrollConfig config = (OverscrollConfig) composer.consume(OverscrollLocals.LOCAL_CONFIG);
                if (config == null) {
                    composer.end(false);
                    paletteProvider = null;
                } else {
                    boolean configChanged = composer.changed(config);
                    Object overscroll = composer.rememberedValue();
                    if (configChanged || overscroll == empty) {
                        overscroll = new OverscrollHandler(config.context, config.density, config.glowColor, config.drawPadding);
                        composer.updateRememberedValue(overscroll);
                    }

                    paletteProvider = (OverscrollHandler) overscroll;
                    composer.end(false);
                }

                hapticFeedbackEnabled = true;
                defaultsDirty = dirty & 0x8e3ffc7f;
                modifier = ModifierCompanion.INSTANCE;
                contentMayChange = 1;
            }

            composer.endDefaults();
            // Only content's field (bits 1-3) is kept from defaultsDirty, and 0x30 is set in the
            // next field.
            int contentDirty = defaultsDirty & 0xe | 0x30;
            // Field value 4 always rebuilds the provider, 2 or 6 never does, and 0 or 8 asks
            // composer.changed(content). contentChanged is therefore either contentMayChange (1)
            // or 0.
            int contentChanged = ((contentDirty & 0xe ^ 6) <= 4 || !composer.changed(content)) && (contentDirty & 6) != 4 ? 0 : contentMayChange;
            Object provider = composer.rememberedValue();
            if (contentChanged != 0 || provider == empty) {
                provider = new ItemProviderHolder(new ItemContentLambda(content, buttonBinder));
                composer.updateRememberedValue(provider);
            }

            // onEvent's field moves from bits 1-2 of dirty1 to bits 4-6 of the last argument (4
            // becomes 32, 2 becomes 16) and is ORed with 6.
            Preconditions.lazyList(modifier, controller, (ItemProviderHolder) provider, gestureDetector, materialPalette, hapticFeedbackEnabled, paletteProvider, viewRegister, buttonBinder, onEvent, composer, 818113542, 6 | dirty1 << 3 & 112);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RenderRestart(content, modifier, controller, gestureDetector, viewRegister, buttonBinder, materialPalette, hapticFeedbackEnabled, paletteProvider, onEvent, changed);
        }
    }

    /**
     * Copies the touch position, progress and swipe edge. The frame time is read only on SDK 36
     * and above and is 0 on older releases.
     */
    public static final BackEventData fromBackEvent(BackEvent event) {
        float x = event.getTouchX();
        float y = event.getTouchY();
        float progress = event.getProgress();
        int edge = event.getSwipeEdge();
        long frameTime = Build.VERSION.SDK_INT >= 36 ? BackEvents.frameTimeMillis(event) : 0L;
        return new BackEventData(edge, progress, x, y, frameTime);
    }

    /**
     * Composable that remembers one Event running from 0 to 1 for the lifetime of the call site,
     * queues an update side effect on every composition, and ties a disposable effect to that
     * Event. The Event is built with the first op and finishedListener only. Later values reach it
     * only through the update lambda (finishedListener) and the effect lambda (op), which are
     * rebuilt when those instances change.
     */
    public static final Event rememberTransitionState(Dispatcher op, RepeatSpec finishedListener, final String identity, Composer composer) {
        Float startValue = 0.0F;
        Float endValue = 1.0F;
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = Composers.EMPTY;
        if (remembered == empty) {
            remembered = new Event(op, startValue, endValue, finishedListener);
            composer.updateRememberedValue(remembered);
        }

        Event transitionState = (Event) remembered;
        boolean invalid = composer.changedInstance(finishedListener);
        Object update = composer.rememberedValue();
        if (invalid || update == empty) {
            update = new AnimationLambda(startValue, transitionState, endValue, finishedListener, (byte) 1);
            composer.updateRememberedValue(update);
        }

        Action block = (Action) update;
        // The lambda is pushed as a side-effect operation on the composer's change list instead of
        // being run now. The push happens on every composition, not only when the lambda was
        // rebuilt.
        OperationStack operations = composer.changeListWriter.changeList.operations;
        operations.push(Operations.SIDE_EFFECT);
        OperationWriter.setObject(operations, 0, block);
        boolean opChanged = composer.changedInstance(op);
        Object effect = composer.rememberedValue();
        if (opChanged || effect == empty) {
            effect = new TaskContinuation(op, transitionState, (byte) 9);
            composer.updateRememberedValue(effect);
        }

        Effects.disposableEffect(transitionState, (Function1) effect, composer);
        return transitionState;
    }

    /**
     * A transform, when given, decides the text for every value including null, and must return a
     * CharSequence or the cast throws. Without one, null goes through the CharSequence overload,
     * which StringBuilder writes as "null"; a Character uses append(char); anything else uses
     * toString().
     */
    public static void appendValue(StringBuilder builder, Object value, Function1 transform) throws IOException {
        if (transform != null) {
            builder.append((CharSequence)transform.invoke(value));
        } else if (value instanceof CharSequence || value == null) {
            builder.append((CharSequence)value);
        } else if (value instanceof Character) {
            builder.append(((Character)value).charValue());
        } else {
            builder.append((CharSequence)value.toString());
        }
    }

    /**
     * Reorders the bounds so the main-axis pair comes first: Horizontal keeps width then height,
     * and any other orientation swaps them. For min width 10, max width 100, min height 20, max
     * height 200 and a vertical orientation, the result packs 20, 200, 10, 100.
     */
    public static long rotateInsets(long constraints, LayoutOrientation orientation) {
        LayoutOrientation horizontal = LayoutOrientation.Horizontal;
        return ConstraintsFactory.create(
                orientation == horizontal ? PackedConstraints.minWidth(constraints) : PackedConstraints.minHeight(constraints),
                orientation == horizontal ? PackedConstraints.maxWidth(constraints) : PackedConstraints.maxHeight(constraints),
                orientation == horizontal ? PackedConstraints.minHeight(constraints) : PackedConstraints.minWidth(constraints),
                orientation == horizontal ? PackedConstraints.maxHeight(constraints) : PackedConstraints.maxWidth(constraints));
    }

    /**
     * Min width always becomes 0, and min height is kept only when bit 4 of mask is set; both
     * maxima pass through. With min width 10 and min height 20, mask 4 gives minima 0 and 20, and
     * mask 0 gives 0 and 0.
     */
    public static long copyWithoutMinimums(int mask, long constraints) {
        return ConstraintsFactory.create(0, PackedConstraints.maxWidth(constraints), (mask & 4) != 0 ? PackedConstraints.minHeight(constraints) : 0, PackedConstraints.maxHeight(constraints));
    }

    /**
     * Prefers saved and falls back to state; with both null, the holder wraps the empty map.
     * Otherwise every entry is copied into a read-only ArrayMap, and a copy with no entries is
     * replaced by the shared ArrayMap.EMPTY.
     */
    public static SavedStateHolder restoreSavedState(Bundle saved, Bundle state) {
        if (saved == null) {
            saved = state;
        }

        if (saved == null) {
            SavedStateHolder holder = new SavedStateHolder();
            new LinkedHashMap<>();
            holder.state = new StateMapWrapper(EmptyMap.INSTANCE);
            return holder;
        }

        ClassLoader loader = SavedStateHolder.class.getClassLoader();
        loader.getClass();
        // The class loader is set before any value is read, so values that need a class lookup are
        // resolved with the loader of SavedStateHolder.
        saved.setClassLoader(loader);
        int size = saved.size();
        ArrayMap builder = new ArrayMap(size);
        for (String key : saved.keySet()) {
            key.getClass();
            // Each key is read after the loader is set, so the map holds the same key set and
            // values as the Bundle.
            builder.put(key, saved.get(key));
        }

        builder.build();
        builder.readOnly = true;
        if (builder.length <= 0) {
            builder = ArrayMap.EMPTY;
            builder.getClass();
        }

        SavedStateHolder holder = new SavedStateHolder();
        new LinkedHashMap<>();
        holder.state = new StateMapWrapper(builder);
        return holder;
    }

    /**
     * Parses text of the form width,height;list;list;list;list, where each list holds
     * comma-separated integers; sections 1 and 2 become int arrays and sections 3 and 4 become
     * sets. For example, "2,3;1,1,0;1,1;0;5" gives width 2, height 3, arrays [1,1,0] and [1,1],
     * and sets {0} and {5}. Any exception inside the try, such as a missing section, a missing
     * height or a non-numeric entry, is wrapped in Failure and turns into a null result. A null
     * str throws before the try.
     */
    public static final PuzzleSpec parseSpec(String str) {
        str.getClass();
        Object result;
        try {
            // Only the whole string is trimmed, so spaces around individual numbers make
            // Integer.parseInt throw, which ends as null.
            List sections = StringsExt.split(StringsExt.trim(str).toString(), new char[]{';'});
            Iterable sizeParts = StringsExt.split((CharSequence) sections.get(0), new char[]{','});
            ArrayList sizes = new ArrayList<>(SetUtils.sizeOrDefault(sizeParts));
            for (String part : (Iterable<String>) sizeParts) {
                sizes.add(Integer.valueOf(Integer.parseInt(part)));
            }

            int width = ((Number) sizes.get(0)).intValue();
            int height = ((Number) sizes.get(1)).intValue();
            // Sections after the fifth and size values after the second are ignored.
            result = new PuzzleSpec(width, height, CollectionsExt.toIntArray(parseIntList((String) sections.get(1))), CollectionsExt.toIntArray(parseIntList((String) sections.get(2))),
                    CollectionsExt.toSet(parseIntList((String) sections.get(3))), CollectionsExt.toSet(parseIntList((String) sections.get(4))));
        } catch (Throwable e) {
            result = new Failure(e);
        }

        return (PuzzleSpec) (result instanceof Failure ? null : result);
    }

    /**
     * Splits on commas and drops empty pieces before parsing, so "1,,2," yields [1, 2] and an
     * empty string yields an empty list. A non-numeric piece throws NumberFormatException out of
     * this method.
     */
    public static final ArrayList parseIntList(String text) {
        char[] delimiters = new char[1];
        int index = 0;
        delimiters[0] = ',';
        Iterable parts = StringsExt.split(text, delimiters);
        ArrayList nonEmpty = new ArrayList<>();
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                nonEmpty.add(part);
            }
        }

        ArrayList numbers = new ArrayList<>(SetUtils.sizeOrDefault(nonEmpty));
        int size = nonEmpty.size();
        while (index < size) {
            Object part = nonEmpty.get(index);
            index++;
            numbers.add(Integer.valueOf(Integer.parseInt((String) part)));
        }

        return numbers;
    }

    /**
     * An unattached node yields Bounds.ZERO. With includeNotPlaced false, the bounds come from the
     * root coordinator's localBoundingBoxOf and honour includeTransparent. With true, boundsInRoot
     * is used and includeTransparent is not consulted.
     */
    public static final Bounds findLayoutCoordinates(ModifierNode receiver, boolean includeNotPlaced, boolean includeTransparent) {
        if (!receiver.node.attached) {
            return Bounds.ZERO;
        }
        if (!includeNotPlaced) {
            Coordinator coordinator = NodeUtils.requireCoordinator(receiver, 8);
            return RuntimeUtils.findRoot(coordinator).localBoundingBoxOf(coordinator, includeTransparent);
        }
        return NodeUtils.requireCoordinator(receiver, 8).boundsInRoot();
    }

    /**
     * value is turned into text by string concatenation, so a null value gives a message starting
     * with "null".
     */
    public static final String describeUnsaveable(Object value) {
        return value + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }

    /**
     * The high 32 bits hold the first float and the low 32 bits the second. Each is halved and
     * repacked, so width 100 and height 50 become 50 and 25.
     */
    public static final long halveSize(long size) {
        float w = (float)Float.intBitsToFloat((int)(size >> 32)) / 2.0F;
        float h = (float)Float.intBitsToFloat((int)(size & 4294967295L)) / 2.0F;
        long high = (long)Float.floatToRawIntBits(w);
        // The low word is masked because the raw bits of any negative float form a negative int,
        // which would otherwise sign-extend and overwrite the high word.
        return high << 32 | (long)Float.floatToRawIntBits(h) & 4294967295L;
    }

    /**
     * Returns a cached LocaleGroup built from LocaleList.getDefault(). It rebuilds the group when
     * none is cached or when the default list is a different object from the one last seen. The
     * test is by reference, so an equal but new list also causes a rebuild.
     */
    public static LocaleGroup getCurrentLocales() {
        LocaleCache localeListCompat = LocaleSupport.CACHE;
        localeListCompat.getClass();
        LocaleList current = LocaleList.getDefault();
        LocaleGroup localeList;
        // cached and lastList are read and replaced under the same lock, which keeps the pair
        // consistent when several threads call at once.
        synchronized ((LockObject) localeListCompat.lock) {
            localeList = (LocaleGroup) localeListCompat.cached;
            if (localeList == null || current != (LocaleList) localeListCompat.lastList) {
                // Each Locale is wrapped in its own LocaleKey, in the list's order.
                int inputSize = current.size();
                ArrayList langTags = new ArrayList<>(inputSize);
                for (int index = 0; index < inputSize; index++) {
                    langTags.add(new LocaleKey(current.get(index)));
                }

                LocaleGroup created = new LocaleGroup(langTags);
                localeListCompat.lastList = current;
                localeListCompat.cached = created;
                return created;
            }
        }
        return localeList;
    }

    public static final void invalidateNodeLayout(AttachableNode node) {
        NodeUtils.requireLayoutNode(node).invalidateLayout();
    }

    /**
     * Inverts a 4x4 matrix stored in 16 consecutive floats using twelve 2x2 minors: b1..b6 from
     * the top two rows (elements 0-7) and b7..b12 from the bottom two rows (elements 8-15).
     * Returns false without touching inverse when either array is shorter than 16 or the
     * determinant is exactly 0. All inputs are read into locals before anything is written, so
     * matrix and inverse may be the same array.
     */
    public static final boolean invertMatrix(float[] matrix, float[] inverse) {
        if (matrix.length >= 16 && inverse.length >= 16) {
            float x0 = matrix[0];
            float x1 = matrix[1];
            float x2 = matrix[2];
            float x3 = matrix[3];
            float x4 = matrix[4];
            float x5 = matrix[5];
            float x6 = matrix[6];
            float x7 = matrix[7];
            float x8 = matrix[8];
            float x9 = matrix[9];
            float x10 = matrix[10];
            float x11 = matrix[11];
            float x12 = matrix[12];
            float x13 = matrix[13];
            float x14 = matrix[14];
            float x15 = matrix[15];
            float b1 = x0 * x5 - x1 * x4;
            float b2 = x0 * x6 - x2 * x4;
            float b3 = x0 * x7 - x3 * x4;
            float b4 = x1 * x6 - x2 * x5;
            float b5 = x1 * x7 - x3 * x5;
            float b6 = x2 * x7 - x3 * x6;
            float b7 = x8 * x13 - x9 * x12;
            float b8 = x8 * x14 - x10 * x12;
            float b9 = x8 * x15 - x11 * x12;
            float b10 = x9 * x14 - x10 * x13;
            float b11 = x9 * x15 - x11 * x13;
            float b12 = x10 * x15 - x11 * x14;
            // The determinant is b1*b12 - b2*b11 + b3*b10 + b4*b9 - b5*b8 + b6*b7. For the
            // identity matrix, b1 and b12 are 1 and the rest 0, so det is 1 and the entries below
            // reproduce the identity; for example, inverse[0] = x5*b12 = 1.
            float det = b6 * b7 + (b4 * b9 + (b3 * b10 + (b1 * b12 - b2 * b11)) - b5 * b8);
            // Only an exact zero is rejected; nearly singular matrices are still inverted and may
            // give very large values.
            if (det != 0.0F) {
                float invDet = 1.0F / det;
                inverse[0] = (x7 * b10 + (x5 * b12 - x6 * b11)) * invDet;
                inverse[1] = (x2 * b11 + -x1 * b12 - x3 * b10) * invDet;
                inverse[2] = (x15 * b4 + (x13 * b6 - x14 * b5)) * invDet;
                inverse[3] = (x10 * b5 + -x9 * b6 - x11 * b4) * invDet;
                float negX4 = -x4;
                inverse[4] = (x6 * b9 + negX4 * b12 - x7 * b8) * invDet;
                inverse[5] = (x3 * b8 + (b12 * x0 - x2 * b9)) * invDet;
                float negX12 = -x12;
                inverse[6] = (x14 * b3 + negX12 * b6 - x15 * b2) * invDet;
                inverse[7] = (x11 * b2 + (b6 * x8 - x10 * b3)) * invDet;
                inverse[8] = (x7 * b7 + (x4 * b11 - x5 * b9)) * invDet;
                inverse[9] = (b9 * x1 + -x0 * b11 - x3 * b7) * invDet;
                inverse[10] = (x15 * b1 + (x12 * b5 - x13 * b3)) * invDet;
                inverse[11] = (b3 * x9 + -x8 * b5 - x11 * b1) * invDet;
                inverse[12] = (x5 * b8 + negX4 * b10 - x6 * b7) * invDet;
                inverse[13] = (x2 * b7 + (x0 * b10 - x1 * b8)) * invDet;
                inverse[14] = (x13 * b2 + negX12 * b4 - x14 * b1) * invDet;
                inverse[15] = (x10 * b1 + (x8 * b4 - x9 * b2)) * invDet;
            }

            return !(det == 0.0F);
        } else {
            return false;
        }
    }

    /**
     * Checks a grid (true = filled, row-major index y*columns+x) against the spec, in this order.
     * Row and column counts must match rowClues and columnClues, and no cell in fixedCells or
     * groupCells may be filled. Each groupCells cell needs an all-empty 3x3 block containing it,
     * holding no other group cell, with exactly one empty cell on its border. Each empty
     * fixedCells cell needs exactly one empty neighbour and every other empty cell at least two.
     * Open 2x2 areas must be covered, and at least one cell must be empty with all empty cells
     * connected.
     */
    public static final boolean isValidSolution(PuzzleSpec spec, boolean[] solution) {
        spec.getClass();
        Set stars = spec.fixedCells;
        Set suns = spec.groupCells;
        int w = spec.columns;
        int h = spec.height;

        // every row must hold its required number of filled cells
        for (int y = 0; y < h; y++) {
            IntRange columns = IntRanges.until(0, w);
            int filled;
            if (!(columns instanceof Collection) || !((Collection) columns).isEmpty()) {
                Iterator iterator = columns.iterator();
                filled = 0;
                while (true) {
                    IntIterator columnIterator = (IntIterator) iterator;
                    if (!columnIterator.hasNext) {
                        break;
                    }
                    if (solution[y * w + columnIterator.nextInt()] && ++filled < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
            } else {
                filled = 0;
            }
            // For example, with w 3 and row y 1, cells 3, 4 and 5 are counted and must total
            // rowClues[1].
            if (filled != spec.rowClues[y]) {
                return false;
            }
        }

        // every column must hold its required number of filled cells
        for (int x = 0; x < w; x++) {
            IntRange rows = IntRanges.until(0, h);
            int filled;
            if (!(rows instanceof Collection) || !((Collection) rows).isEmpty()) {
                Iterator iterator = rows.iterator();
                filled = 0;
                while (true) {
                    IntIterator rowIterator = (IntIterator) iterator;
                    if (!rowIterator.hasNext) {
                        break;
                    }
                    if (solution[rowIterator.nextInt() * w + x] && ++filled < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
            } else {
                filled = 0;
            }
            // Column x reads every w-th cell starting at x; with w 3, column 1 reads cells 1, 4, 7
            // and so on.
            if (filled != spec.columnClues[x]) {
                return false;
            }
        }

        Iterable starCells = (Iterable) stars;
        starCheck: {
            if (!(starCells instanceof Collection) || !((Collection) starCells).isEmpty()) {
                Iterator iterator = starCells.iterator();
                // The do-while stops at the first filled cell in the set, which fails the check;
                // running out of cells means all of them are empty.
                do {
                    if (!iterator.hasNext()) {
                        break starCheck;
                    }
                } while (!solution[((Number) iterator.next()).intValue()]);
                return false;
            }
        }

        Iterable sunCells = (Iterable) suns;
        sunCheck: {
            if (!(sunCells instanceof Collection) || !((Collection) sunCells).isEmpty()) {
                // The same test applies to groupCells: any filled group cell rejects the grid.
                Iterator iterator = sunCells.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break sunCheck;
                    }
                } while (!solution[((Number) iterator.next()).intValue()]);
                return false;
            }
        }

        int cellCount = w * h;
        // covered marks cells that lie in an accepted 3x3 block. It is filled while the group
        // cells are processed and read later by the 2x2 rule.
        boolean[] covered = new boolean[cellCount];
        Iterator sunIterator = suns.iterator();
        int found;
        // Each pass over a group cell must set found to 1; a group cell with no accepted block
        // ends the loop at the final return false. Once the iterator is exhausted, the remaining
        // checks run in this branch and decide the result.
        do {
            if (!sunIterator.hasNext()) {
                int lastEmpty = -1;
                int emptyCount = 0;
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int cell = y * w + x;
                        if (!solution[cell]) {
                            emptyCount++;
                            Boolean[] neighbours = new Boolean[4];
                            // Out-of-bounds or filled neighbours count as closed, so a corner cell
                            // has at most two open neighbours.
                            neighbours[0] = isEmptyCellInBounds(w, h, solution, x - 1, y);
                            int right = x + 1;
                            neighbours[1] = isEmptyCellInBounds(w, h, solution, right, y);
                            neighbours[2] = isEmptyCellInBounds(w, h, solution, x, y - 1);
                            int below = y + 1;
                            neighbours[3] = isEmptyCellInBounds(w, h, solution, x, below);
                            List neighbourList = ListUtils.listOf(neighbours);
                            int openCount;
                            if (neighbourList.isEmpty()) {
                                openCount = 0;
                            } else {
                                Iterator neighbourIterator = neighbourList.iterator();
                                openCount = 0;
                                while (neighbourIterator.hasNext()) {
                                    if ((Boolean) neighbourIterator.next() && ++openCount < 0) {
                                        ListUtils.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            // A fixed cell must be a dead end with exactly one open neighbour,
                            // while any other empty cell needs at least two; for example, a
                            // non-fixed empty cell with a single open neighbour fails.
                            if (stars.contains(Integer.valueOf(cell)) ? openCount != 1 : openCount < 2) {
                                return false;
                            }
                            // an open 2x2 area must lie inside a covered sun block
                            if (isEmptyCellInBounds(w, h, solution, right, y) && isEmptyCellInBounds(w, h, solution, x, below) && isEmptyCellInBounds(w, h, solution, right, below)) {
                                // The four cells are cell, cell + 1, cell + w and cell + w + 1.
                                // Each must lie in some accepted block, but not necessarily the
                                // same one.
                                if (!covered[cell] || !covered[cell + 1]) {
                                    return false;
                                }
                                int lower = cell + w;
                                if (!covered[lower]) {
                                    return false;
                                }
                                lower++;
                                if (!covered[lower]) {
                                    return false;
                                }
                            }
                            // Remembers an empty cell to seed the connectivity walk; any empty
                            // cell serves.
                            lastEmpty = cell;
                        }
                    }
                }
                // A grid with no empty cell is rejected outright.
                if (lastEmpty < 0) {
                    return false;
                }

                // all empty cells must be connected
                boolean[] visited = new boolean[cellCount];
                // The deque is used from its end, so the walk is depth-first. visited is set
                // before a cell is queued, so no cell is counted twice.
                ArrayDeque queue = new ArrayDeque(ListUtils.singletonList(Integer.valueOf(lastEmpty)));
                visited[lastEmpty] = true;
                int reached = 0;
                while (!queue.isEmpty()) {
                    Pair[] neighbours = new Pair[4];
                    int current = ((Number) queue.removeLast()).intValue();
                    reached++;
                    int cx = current % w;
                    int cy = current / w;
                    neighbours[0] = new Pair(Integer.valueOf(cx - 1), Integer.valueOf(cy));
                    neighbours[1] = new Pair(Integer.valueOf(cx + 1), Integer.valueOf(cy));
                    neighbours[2] = new Pair(Integer.valueOf(cx), Integer.valueOf(cy - 1));
                    neighbours[3] = new Pair(Integer.valueOf(cx), Integer.valueOf(cy + 1));
                    for (Pair pair : (List<Pair>) ListUtils.listOf(neighbours)) {
                        int nx = ((Number) pair.first).intValue();
                        int ny = ((Number) pair.second).intValue();
                        if (isEmptyCellInBounds(w, h, solution, nx, ny)) {
                            int next = ny * w + nx;
                            if (!visited[next]) {
                                visited[next] = true;
                                queue.addLast(next);
                            }
                        }
                    }
                }
                // emptyCount counts every empty cell, so reaching fewer means some are cut off
                // from the seed.
                return reached == emptyCount;
            }

            int sun = ((Number) sunIterator.next()).intValue();
            // Row-major decoding: with w 5, index 12 is x 2, y 2.
            int sunX = sun % w;
            int sunY = sun / w;
            // Candidate blocks have their top-left corner from two rows and two columns before the
            // group cell up to the cell itself, giving nine positions that each contain it. The
            // loops keep running after a hit, but the found == 0 test makes the remaining
            // positions do nothing.
            int top = sunY - 2;
            if (top <= sunY) {
                found = 0;
                while (true) {
                    int left = sunX - 2;
                    if (left <= sunX) {
                        while (true) {
                            // Negative corners and blocks crossing the right or bottom edge are
                            // skipped. For a group cell at x 4 in a 5-wide grid only left 2 fits,
                            // since left 3 would need column 5.
                            if (found == 0 && left >= 0 && top >= 0) {
                                int rightEdge = left + 3;
                                if (rightEdge <= w) {
                                    int bottomEdge = top + 3;
                                    if (bottomEdge <= h) {
                                        // The nine block indices are built row by row: offset 4
                                        // with top 1, left 2 and w 5 gives (4/3+1)*5+2+4%3 = 13.
                                        IntRange blockRange = IntRanges.until(0, 9);
                                        ArrayList block = new ArrayList<>(SetUtils.sizeOrDefault(blockRange));
                                        Iterator blockIterator = blockRange.iterator();
                                        while (true) {
                                            IntIterator offsetIterator = (IntIterator) blockIterator;
                                            if (!offsetIterator.hasNext) {
                                                break;
                                            }
                                            int offset = offsetIterator.nextInt();
                                            int rowStart = (offset / 3 + top) * w + left;
                                            block.add(Integer.valueOf(offset % 3 + rowStart));
                                        }
                                        // blockCheck is left as soon as a filled cell is found,
                                        // which rejects this position. emptyBlock is left only
                                        // when all nine cells are empty, which leads on to the
                                        // count below.
                                        blockCheck: {
                                            emptyBlock: {
                                                if (!block.isEmpty()) {
                                                    int blockSize = block.size();
                                                    int blockIndex = 0;
                                                    Object cellObject;
                                                    do {
                                                        if (blockIndex >= blockSize) {
                                                            break emptyBlock;
                                                        }
                                                        cellObject = block.get(blockIndex);
                                                        blockIndex++;
                                                    } while (!solution[((Number) cellObject).intValue()]);
                                                    break blockCheck;
                                                }
                                            }
                                            int sunsInBlock;
                                            if (block.isEmpty()) {
                                                sunsInBlock = 0;
                                            } else {
                                                int countSize = block.size();
                                                int countIndex = 0;
                                                sunsInBlock = 0;
                                                while (countIndex < countSize) {
                                                    Object cellObject = block.get(countIndex);
                                                    countIndex++;
                                                    if (suns.contains(((Number) cellObject).intValue()) && ++sunsInBlock < 0) {
                                                        ListUtils.throwCountOverflow();
                                                        throw null;
                                                    }
                                                }
                                            }
                                            // Only the group cell itself may be in the block; a
                                            // second group cell rules out this position.
                                            if (sunsInBlock == 1) {
                                                // For step 0 to 2, the probes are the cells above
                                                // and below column left+step and the cells left and
                                                // right of row top+step. That makes twelve border
                                                // cells in all; diagonal corner cells are not
                                                // probed.
                                                Iterator sideIterator = IntRanges.until(0, 3).iterator();
                                                int openings = 0;
                                                while (true) {
                                                    IntIterator stepIterator = (IntIterator) sideIterator;
                                                    if (!stepIterator.hasNext) {
                                                        break;
                                                    }
                                                    Boolean[] sides = new Boolean[4];
                                                    int step = stepIterator.nextInt();
                                                    int column = left + step;
                                                    sides[0] = isEmptyCellInBounds(w, h, solution, column, top - 1);
                                                    sides[1] = isEmptyCellInBounds(w, h, solution, column, bottomEdge);
                                                    int row = top + step;
                                                    sides[2] = isEmptyCellInBounds(w, h, solution, left - 1, row);
                                                    sides[3] = isEmptyCellInBounds(w, h, solution, rightEdge, row);
                                                    List sideList = ListUtils.listOf(sides);
                                                    int open;
                                                    if (sideList.isEmpty()) {
                                                        open = 0;
                                                    } else {
                                                        Iterator openIterator = sideList.iterator();
                                                        open = 0;
                                                        while (openIterator.hasNext()) {
                                                            if ((Boolean) openIterator.next() && ++open < 0) {
                                                                ListUtils.throwCountOverflow();
                                                                throw null;
                                                            }
                                                        }
                                                    }
                                                    openings += open;
                                                }
                                                // Exactly one open border cell is required. The
                                                // block is then marked in covered, and no further
                                                // positions are tried for this group cell.
                                                if (openings == 1) {
                                                    int markSize = block.size();
                                                    int markIndex = 0;
                                                    while (markIndex < markSize) {
                                                        Object cellObject = block.get(markIndex);
                                                        markIndex++;
                                                        covered[((Number) cellObject).intValue()] = true;
                                                    }
                                                    found = 1;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (left == sunX) {
                                break;
                            }
                            left++;
                        }
                    }
                    if (top == sunY) {
                        break;
                    }
                    top++;
                }
            } else {
                found = 0;
            }
        } while (found != 0);
        return false;
    }

    /**
     * Out-of-range coordinates count as not empty, so callers can probe neighbours without their
     * own bounds checks; with width 3, (2, 1) reads index 5.
     */
    public static final boolean isEmptyCellInBounds(int width, int height, boolean[] solution, int x, int y) {
        return x >= 0 && x < width && y >= 0 && y < height && !solution[y * width + x];
    }

    /**
     * Reads a big-endian sfnt table directory from a duplicate of buffer, so the caller's position
     * and order are left as they were. It finds the 'meta' table and then searches its data maps
     * for an 'Emji' or 'emji' entry. That entry is read as little-endian: the int at its start
     * gives the offset to a root table, and that table's own int, subtracted from its position,
     * gives a vtable whose first short becomes vtableSize. Every failure, including buffer
     * underflow and the IOException, is rethrown unchecked through rethrow.
     */
    public static MetadataList readMetadata(MappedByteBuffer buffer) {
        try {
            ByteBuffer view = buffer.duplicate();
            view.order(ByteOrder.BIG_ENDIAN);
            ((Buffer) view).position(view.position() + 4);
            int tableCount = view.getShort() & 0xffff;
            // More than 100 tables is treated as unreadable, which also bounds the directory scan.
            if (tableCount > 100) {
                throw new IOException("Cannot read metadata.");
            }
            ((Buffer) view).position(view.position() + 6);
            int entryIndex = 0;
            int tableIndex = 0;
            long metaOffset;
            while (true) {
                if (tableIndex >= tableCount) {
                    // -1 marks that no 'meta' table was found.
                    metaOffset = -1L;
                    break;
                }
                // Each record holds tag, checksum (skipped), offset (kept) and length (skipped);
                // the offset is masked into a long so it stays unsigned.
                int tag = view.getInt();
                ((Buffer) view).position(view.position() + 4);
                metaOffset = view.getInt() & 0xffffffffL;
                ((Buffer) view).position(view.position() + 4);
                // 'meta' table
                if (1835365473 == tag) {
                    break;
                }
                tableIndex++;
            }
            if (metaOffset != -1L) {
                // Seeks to the absolute offset of the 'meta' table, then skips its 12 header bytes
                // before the 32-bit count of data maps.
                int skip = (int) (metaOffset - view.position());
                ((Buffer) view).position(view.position() + skip);
                ((Buffer) view).position(view.position() + 12);
                long mapCount = view.getInt() & 0xffffffffL;
                while (entryIndex < mapCount) {
                    // Each data map holds a tag, an offset from the start of the 'meta' table, and
                    // a length that is read and discarded.
                    int tag = view.getInt();
                    long dataOffset = view.getInt() & 0xffffffffL;
                    view.getInt();
                    // 'Emji' or 'emji' entry
                    if (1164798569 != tag && 1701669481 != tag) {
                        entryIndex++;
                        continue;
                    }
                    ((Buffer) view).position((int) (dataOffset + metaOffset));
                    MetadataList list = new MetadataList();
                    // From here the order is little-endian; this view is stored in the returned
                    // list, so later reads through it share that order.
                    view.order(ByteOrder.LITTLE_ENDIAN);
                    int rootOffset = view.getInt(view.position());
                    int tablePosition = view.position() + rootOffset;
                    list.buffer = view;
                    list.position = tablePosition;
                    // The table stores a signed distance back to its vtable; for a table at 100
                    // holding 8, the vtable starts at 92.
                    int vtable = list.vtableStart = tablePosition - view.getInt(tablePosition);
                    list.vtableSize = ((ByteBuffer) list.buffer).getShort(vtable);
                    return list;
                }
            }
            throw new IOException("Cannot read metadata.");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads every line into a new list and closes reader only on success. If reading throws,
     * closeFinally receives the reader and the exception, and the exception propagates.
     */
    public static final ArrayList readLines(BufferedReader reader) throws IOException {
        ArrayList lines = new ArrayList<>();
        try {
            ReaderLambda source = new ReaderLambda(reader, (byte) 0);
            for (Iterator iterator = new OnceSequence(source).iterator(); iterator.hasNext();) {
                String line = (String) iterator.next();
                line.getClass();
                lines.add(line);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                NodeUtils.closeFinally(reader, e);
            }
        }
        reader.close();
        return lines;
    }

    /**
     * Creates the Dispatcher once per call site, then calls run(0, composer) on every composition,
     * whether the instance was remembered or just created.
     */
    public static final Dispatcher rememberDispatcher(String label, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composers.EMPTY) {
            remembered = new Dispatcher();
            composer.updateRememberedValue(remembered);
        }
        Dispatcher dispatcher = (Dispatcher) remembered;
        dispatcher.run(0, composer);
        return dispatcher;
    }

    /**
     * inputs is copied, so later changes to the caller's array cannot alter the inputs that
     * rememberCachedInternal stores and compares; AUTO_SAVER serves as the saver.
     */
    public static final Object rememberCached(Object[] inputs, Action init, Composer composer) {
        return rememberCachedInternal(Arrays.copyOf(inputs, inputs.length), CoreDefaults.AUTO_SAVER, init, composer, 3456);
    }

    /**
     * Remembers a value for the call site. On first composition it is restored from the
     * SaveableRegistry under a key derived from the compound key hash, or else produced by init.
     * Later compositions reuse the stored value only while inputs are element-wise equal to the
     * stored ones; with different inputs or a null stored value, init runs again. A RegistryLambda
     * capturing the current value is remembered and queued as a side effect on every composition.
     */
    public static final Object rememberCachedInternal(Object[] inputs, Saver saver, Action init, Composer composer, int changed) {
        long keyHash = composer.compoundKeyHash;
        CoreDefaults.checkRadix(36);
        // The key is the hash written in base 36, for example 46655 becomes "zzz", and restored
        // values are looked up under it.
        String key = Long.toString(keyHash, 36);
        key.getClass();
        saver.getClass();
        SaveableRegistry registry = (SaveableRegistry) composer.consume(RegistryLocals.LOCAL_REGISTRY);
        Object remembered = composer.rememberedValue();
        Object value = null;
        EmptyMarker empty = Composers.EMPTY;
        if (remembered == empty) {
            Object restored;
            Object restoredValue;
            // A restored value that saver.restore turns into null also falls back to init.
            if (registry != null && (restored = registry.consumeRestored(key)) != null) {
                restoredValue = saver.restore(restored);
            } else {
                restoredValue = null;
            }
            Object initial = restoredValue == null ? init.invoke() : restoredValue;
            SaveableHolder holder = new SaveableHolder(saver, registry, key, initial, inputs);
            composer.updateRememberedValue(holder);
            remembered = holder;
        }
        SaveableHolder holder = (SaveableHolder) remembered;
        // Arrays.equals compares element by element, so a new array with the same contents keeps
        // the stored value.
        if (Arrays.equals(inputs, holder.inputs)) {
            value = holder.value;
        }
        if (value == null) {
            value = init.invoke();
        }
        // The saver is compared only when (changed & 0x70) ^ 0x30 is above 32, and counts as
        // changed outright when (changed & 0x30) is 32. rememberCached passes 3456, whose 0x70
        // bits are 0, giving 48, so the saver is compared.
        boolean invalid = composer.changedInstance(holder) | ((changed & 0x70 ^ 0x30) > 32 && composer.changedInstance(saver) || (changed & 0x30) == 32) | composer.changedInstance(registry) | composer.changed(key)
                | composer.changedInstance(value) | composer.changedInstance(inputs);
        Object update = composer.rememberedValue();
        Object result;
        // The lambda is rebuilt when anything it captures changed, so the queued side effect
        // carries the current holder, saver, registry, key, value and inputs.
        if (!invalid && update != empty) {
            result = value;
        } else {
            RegistryLambda lambda = new RegistryLambda(holder, saver, registry, key, result = value, inputs, (byte) 1);
            composer.updateRememberedValue(lambda);
            update = lambda;
        }
        Action block = (Action) update;
        OperationStack operations = composer.changeListWriter.changeList.operations;
        operations.push(Operations.SIDE_EFFECT);
        OperationWriter.setObject(operations, 0, block);
        return result;
    }

    public static final Object rememberCachedDefault(Object[] inputs, Saver saver, Action init, Composer composer, int changed) {
        // Shifts changed left by 3 into bits 10-12 and sets 0x180; with changed 0, as
        // renderComposable passes, the flags are 384.
        return rememberCachedInternal(Arrays.copyOf(inputs, inputs.length), saver, init, composer, changed << 3 & 0x1c00 | 0x180);
    }

    public abstract void setChecked(boolean value);

    public abstract void setEnabled(boolean value);

    /**
     * T is erased at run time, so the cast never fails and any Throwable, checked or not, leaves
     * without being declared. The RuntimeException return type lets callers write throw
     * rethrow(e), so the compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
