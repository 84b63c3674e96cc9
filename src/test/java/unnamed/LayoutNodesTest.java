/*
 * Tests layout nodes built by hand: measuring, placing with layers, aspect ratio sizing, semantics
 * elements, recompose scope cleanup, scroll placement, and traversal by key. The `node` helper
 * attaches a `LayoutNode` to an optional parent with a measure policy and a modifier chain that
 * ends in given node instances, so tests keep references to those nodes. `ActionDispatcher` and
 * `OffsetSupplier` pick their behaviour by a kind byte, and each test drives one kind and asserts
 * the state it leaves. Static constants such as `FIXED` and `INF` are shared inputs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ViewConfiguration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Placement, the aspect ratio and scroll nodes, recompose scopes, node visitors and helpers. */
@RunWith(RobolectricTestRunner.class)
public class LayoutNodesTest {
    /**
     * Stands for an unbounded maximum in the constraints passed to `measure`.
     */
    static final int INF = Integer.MAX_VALUE;

    // Takes 60 x 30 px, kept within the constraints.
    static final MeasurePolicy FIXED = (scope, measurables, c) ->
            scope.layout(PackedConstraints.constrainWidth(c, 60), PackedConstraints.constrainHeight(c, 30), EmptyMap.INSTANCE, p -> Unit.INSTANCE);
    // A traversable node, found by its key.
    static class Keyed extends ModifierNode implements KeyedNode {
        /**
         * Returned as the traverse key. Several instances may share one key and are still
         * different nodes.
         */
        final Object key;

        Keyed(Object key) {
            this.key = key;
        }

        public Object traverseKey() {
            return key;
        }
    }

    // A layout node under parent: the modifier, then the given nodes at the end of its chain.
    static LayoutNode node(LayoutNode parent, MeasurePolicy policy, Modifier modifier, ModifierNode... chain) {
        LayoutNode node = new LayoutNode();
        node.setMeasurePolicy(policy);
        for (ModifierNode link : chain) {
            // Each element's `createNode` returns the given instance itself, so the test can find
            // that exact node in the chain. `updateNode` does nothing, so re-applying the chain
            // keeps the node's state.
            modifier = modifier.then(new NodeElement() {
                public ModifierNode createNode() {
                    return link;
                }

                public void updateNode(ModifierNode node) {
                }
            });
        }
        node.setModifier(modifier);
        if (parent != null) {
            // Added only after the modifier is set, so the child joins the parent already carrying
            // its chain.
            parent.addChild(node);
        }
        return node;
    }

    static String measure(LayoutNode node, int minWidth, int maxWidth, int minHeight, int maxHeight) {
        MeasuredLayout m = node.layout.measureDelegate.measure(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight));
        // Reduces the result to "WxH" so tests can compare sizes as one string.
        return m.width + "x" + m.height;
    }

    @Test
    public void placementPlacesChildrenWithTheirLayersAndUnplacesOneLeftOut() {
        // LayoutPlacementAction places what the policy places, a layer on its node, and unplaces a child left out
        boolean[] both = {true};
        Function1 layer = g -> Unit.INSTANCE;
        Keyed mark = new Keyed("k");
        LayoutNode root = node(null, (scope, ms, c) -> {
            // Both children are measured with the same constraints the root receives.
            MeasuredLayout first = ms.get(0).measure(c), second = ms.get(1).measure(c);
            return scope.layout(100, 100, EmptyMap.INSTANCE, p -> {
                ((PlacementContext) p).placeWithLayer(first, 0, 0, layer);
                if (both[0]) {
                    ((PlacementContext) p).place(second, 5, 6);
                }
                return Unit.INSTANCE;
            });
        }, ModifierCompanion.INSTANCE);
        // The owner supplies the placement context that placing the root needs.
        root.owner = () -> new PlacementContext(null);
        LayoutNode first = node(root, FIXED, ModifierCompanion.INSTANCE), second = node(root, FIXED, ModifierCompanion.INSTANCE, mark);
        root.layout.measureDelegate.measure(ConstraintsFactory.create(0, 100, 0, 100));
        // Placing the root at (3, 4) shifts every child's window position by that amount.
        root.layout.measureDelegate.placeAt(Offsets.ints(3, 4), 0f, null);
        assertSame(layer, first.outer().layerBlock);
        // findLayoutCoordinates: relative to the root's layer, or in the root's coordinates
        assertEquals(new Bounds(5f, 6f, 65f, 36f), ComposeUtils.findLayoutCoordinates(mark, false, false));
        assertEquals(new Bounds(8f, 10f, 68f, 40f), ComposeUtils.findLayoutCoordinates(mark, true, false));
        // A node that is not attached to any layout has no coordinates and yields zero bounds.
        assertEquals(Bounds.ZERO, ComposeUtils.findLayoutCoordinates(new Keyed("k"), true, false));
        // Cleared first so the next assertion shows that invalidating the node set the flag again.
        root.needsLayout = false;
        ComposeUtils.invalidateNodeLayout(mark);
        assertTrue(root.needsLayout);

        both[0] = false;
        // Placed again without the second child, which must be unplaced while the first stays
        // placed.
        root.layout.measureDelegate.placeAt(Offsets.ints(3, 4), 0f, null);
        assertTrue(first.layout.measureDelegate.placed);
        assertFalse(second.layout.measureDelegate.placed);
    }

    @Test
    public void aspectRatioNodeTriesItsCandidateSizesInTurn() {
        // ScaleMeasurePolicy measures its child at width = height * 2, from the max sizes, then the min ones, then unchecked
        LayoutNode node = node(null, FIXED, new AspectRatioElement(2f));
        // Max height 50 gives width 100 from the ratio of 2, which fits the unbounded width.
        assertEquals("100x50", measure(node, 0, INF, 0, 50));
        // Max width is unbounded, so the min width of 30 is tried and gives height 15.
        assertEquals("30x15", measure(node, 30, INF, 0, INF));
        // With min width 0, the min height of 10 gives width 20.
        assertEquals("20x10", measure(node, 0, INF, 10, INF));
        // No candidate meets the exact 100 by 100 constraints, so the unchecked one from the max
        // width, 100 by 50, is used.
        assertEquals("100x50", measure(node, 100, 100, 100, 100));
        // With every bound at 0 or INF, no candidate exists and the child's own 60 by 30 is used.
        assertEquals("60x30", measure(node, 0, INF, 0, INF)); // no candidate: the child's own size
        // intrinsic sizes: from the ratio when the other side is bounded, else the child's
        ScaleMeasurePolicy policy = (ScaleMeasurePolicy) node.nodes.head;
        Coordinator child = node.nodes.inner;
        // A bounded height of 40 gives width 40 * 2 = 80. An unbounded height falls back to the
        // child's intrinsic width of 60.
        assertEquals(80, policy.minIntrinsicWidth(null, child, 40));
        assertEquals(60, policy.maxIntrinsicWidth(null, child, INF));
        assertEquals(30, policy.minIntrinsicHeight(null, child, INF));
        // An unbounded width falls back to the child's height of 30. A bounded width of 40 gives
        // 40 / 2 = 20.
        assertEquals(20, policy.maxIntrinsicHeight(null, child, 40));
    }

    @Test
    public void semanticsElementClearsItsTextsAndANewBlockUpdatesItsNode() {
        // ModifierNodeElement's config clears semantics and runs its block; an element with another block updates the node
        Function1 block = c -> {
            ((SemanticsConfig) c).set(SemanticsKeys.TEXT, "t");
            return Unit.INSTANCE;
        };
        ModifierNodeElement element = new ModifierNodeElement(block);
        // Building the config runs the block, so the text key is already set to "t".
        SemanticsConfig config = element.createConfig();
        assertTrue(config.clearSemantics);
        assertFalse(config.mergeDescendants);
        assertEquals("t", config.get(SemanticsKeys.TEXT));
        // Elements are equal when their blocks are equal, so two elements over the same block
        // match.
        assertEquals(element, new ModifierNodeElement(block));
        Function1 other = c -> {
            ((SemanticsConfig) c).set(SemanticsKeys.TEXT, "u");
            return Unit.INSTANCE;
        };
        assertNotEquals(element, new ModifierNodeElement(other));
        LayoutNode node = node(null, FIXED, element);
        ModifierNode made = node.nodes.head;
        node.setModifier(new ModifierNodeElement(other));
        // Changing the modifier to an element with another block updates the existing node rather
        // than replacing it.
        assertSame(made, node.nodes.head);
        // The semantics read back come from the new block.
        assertEquals("u", RootView.semanticsOf(node).get(SemanticsKeys.TEXT));
    }

    @Test
    public void aRecomposeScopeDropsTheReadsOfAnEarlierPass() {
        // ActionDispatcher kind 2 drops the reads recorded under an older token, and their observations
        RecomposeScope scope = new RecomposeScope();
        scope.currentToken = 5;
        scope.trackedInstances = new MutableObjectIntMap();
        scope.trackedDependencies = new MutableScatterMap();
        DerivedState alone = new DerivedState(() -> 1), shared = new DerivedState(() -> 2);
        CompositionImpl composition = new CompositionImpl();
        for (Object read : new Object[] {"now", "old", alone, shared}) {
            // "now" is read under token 5, the current token. The other three reads carry the
            // older token 4.
            scope.trackedInstances.put(read, "now".equals(read) ? 5 : 4);
            composition.observations.l(read, new HashSet<>(Collections.singleton(scope)));
        }
        ((Set) composition.observations.g(shared)).add(new RecomposeScope()); // another scope still reads it
        composition.derivedStateScopes.l(alone, scope);
        composition.derivedStateScopes.l(shared, scope);
        // Only `alone` has a recorded dependency, and it must be cleared along with its read.
        scope.trackedDependencies.l(alone, 1);
        // Token 4 is not the scope's current token of 5, so nothing is removed.
        new ActionDispatcher((byte) 2, 4, scope, scope.trackedInstances).invoke(composition); // not the scope's token: nothing
        assertEquals(4, scope.trackedInstances.size);
        new ActionDispatcher((byte) 2, 5, scope, scope.trackedInstances).invoke(composition);
        assertEquals(1, scope.trackedInstances.size);
        assertTrue(scope.trackedInstances.indexOf("now") >= 0);
        // "old" and `alone` lose their only observer and disappear. "now" is current and `shared`
        // is still watched by the other scope.
        assertEquals(new HashSet<>(Arrays.asList("now", shared)), composition.observations.keySet());
        // The derived-state entry for `alone` goes, while the one for `shared` stays.
        assertEquals(Collections.singleton(shared), composition.derivedStateScopes.keySet());
        assertTrue(scope.trackedDependencies.isEmpty());
    }

    @Test
    public void scrollNodePlacesItsContentAtTheClampedOffset() {
        // ActionDispatcher kind 3 moves the content back by the scroll offset, kept within 0 and the limit
        PlacementContext context = new PlacementContext(null);
        boolean[] flagged = {false};
        MeasuredLayout content = new MeasuredLayout() {
            public void placeAt(long position, float zIndex, Function1 layerBlock) {
                this.position = position;
                // Records whether the context flag `e` is set while the content is being placed.
                flagged[0] = context.e;
            }
        };
        ScrollNode scroll = new ScrollNode();
        // Each row gives the scroll value, whether `t` is set, and the expected x and y. With `t`
        // set the content moves along y, otherwise along x. The limit of 200 clamps 250 to 200 and
        // -5 to 0.
        int[][] cases = {{250, 1, 0, -200}, {50, 0, -50, 0}, {-5, 1, 0, 0}};
        for (int[] c : cases) {
            scroll.s = new ListController(c[0]);
            scroll.t = c[1] == 1;
            new ActionDispatcher((byte) 3, 200, scroll, content).invoke(context);
            // The content moves back by the clamped offset: 250 with `t` set places it at (0,
            // -200), and 50 without gives (-50, 0).
            assertEquals(Offsets.ints(c[2], c[3]), content.position);
        }
        assertTrue(flagged[0]);
        // The flag was set during the last placement and is cleared again afterwards.
        assertFalse(context.e);
    }

    @Test
    public void visitorsFindTraversableNodesByKeyUpAndDownTheTree() {
        // ComposeUtils' visitors walk the chains of the subtree (by key, or key and class) and of the ancestors
        Keyed top = new Keyed("k"), a = new Keyed("k"), other = new Keyed("k") { }, x = new Keyed("x"), d = new Keyed("k"), b = new Keyed("k");
        // The tree: root carries `top`; `left` carries a, other and x, with a leaf child carrying
        // d; root's second child carries b.
        LayoutNode root = node(null, Layouts.BOX, ModifierCompanion.INSTANCE, top);
        LayoutNode left = node(root, Layouts.BOX, ModifierCompanion.INSTANCE, a, other, x);
        node(left, Layouts.LEAF, ModifierCompanion.INSTANCE, d);
        node(root, Layouts.LEAF, ModifierCompanion.INSTANCE, b);
        List<Object> seen = new ArrayList<>();
        ComposeUtils.visitSubtreeByTag(top, "k", n -> seen.add(n) ? TraversalAction.ContinueTraversal : null);
        // The walk starts below `top` and excludes it, matches key "k" only (so x is left out),
        // and goes depth first.
        assertEquals(Arrays.asList(a, other, d, b), seen);
        seen.clear();
        // Skipping at a passes over the rest of its subtree, which leaves out `other` and d. Then
        // b returns Cancel, which ends the walk.
        ComposeUtils.visitSubtreeByTag(top, "k", n -> seen.add(n) && n == a ? TraversalAction.SkipSubtreeAndContinueTraversal : TraversalAction.CancelTraversal);
        assertEquals(Arrays.asList(a, b), seen);
        seen.clear();
        // Matching by `top`'s class as well as its key leaves out `other`, an anonymous subclass.
        ComposeUtils.visitSubtreeByType(top, n -> seen.add(n) ? TraversalAction.ContinueTraversal : null);
        assertEquals(Arrays.asList(a, d, b), seen);
        seen.clear();
        ComposeUtils.visitAncestors(d, "k", n -> seen.add(n) && n != a);
        // From d the walk goes up through left's chain in reverse, `other` then a, and stops when
        // the predicate returns false at a, before reaching `top`.
        assertEquals(Arrays.asList(other, a), seen);
        // A node that is not attached to any layout cannot be walked, and an IllegalStateException
        // is thrown.
        assertThrows(IllegalStateException.class, () -> ComposeUtils.visitAncestors(new Keyed("k"), "k", n -> true));
    }

    @Test
    public void constraintAndSizeHelpers() {
        // copyWithoutMinimums drops the min width, and the min height unless mask 4 keeps it; size and unsigned helpers
        long c = ConstraintsFactory.create(10, 100, 20, 200);
        assertEquals(ConstraintsFactory.create(0, 100, 0, 200), ComposeUtils.copyWithoutMinimums(0, c));
        // Mask 4 keeps the min height of 20; mask 0 drops both minimums.
        assertEquals(ConstraintsFactory.create(0, 100, 20, 200), ComposeUtils.copyWithoutMinimums(4, c));
        assertEquals(Offsets.pack(3f, 5f), ComposeUtils.halveSize(Offsets.pack(6f, 10f)));
        // -1 read as an unsigned value is 2^64 - 1, which rounds to 2^64 as a double.
        assertEquals(Math.pow(2, 64), ComposeUtils.toUnitDouble(-1L), 0.0);
    }

    @Test
    public void unusedToolkitPiecesDoTheirJobsWhenCalled() {
        // ScrollTask writes the placement fields before its layer block runs on them
        Coordinator target = new Coordinator(new LayoutNode());
        LayerBlockOwner owner = new LayerBlockOwner();
        long[] seen = new long[3];
        owner.layerBlock.block = p -> {
            PlacementContext pc = (PlacementContext) p;
            seen[0] = pc.e ? 1 : 0;
            seen[1] = pc.offsetX;
            seen[2] = pc.offsetY;
            return Unit.INSTANCE;
        };
        // Set first so the next check proves the task writes `e` back to false before the block
        // runs.
        target.placementContext.e = true;
        new ScrollTask(target, 3L, 4L, owner).invoke();
        // The block sees `e` cleared and the offsets 3 and 4 given to the task.
        assertArrayEquals(new long[] {0, 3, 4}, seen);
        // InheritAlignment and MatchParentSizeElement: all instances equal; MatchParentSizeElement sets the centre alignment on its node
        assertEquals(new InheritAlignment(), new InheritAlignment());
        assertEquals(new InheritAlignment().hashCode(), new InheritAlignment().hashCode());
        AlignmentNode aligned = new AlignmentNode();
        new MatchParentSizeElement().f(aligned);
        assertSame(AlignmentConstants.CENTER, aligned.alignment);
        // Besides the centre alignment, `f` also sets the node's flag `t`.
        assertTrue(aligned.t);
        assertEquals(new MatchParentSizeElement(), new MatchParentSizeElement());
        assertEquals(new MatchParentSizeElement().hashCode(), new MatchParentSizeElement().hashCode());
        // DensityWrapper reads its source on each call; attachDrawer keeps the handle of the block
        Density[] now = {new DensityImpl(2f, 1f)};
        DensityWrapper density = new DensityWrapper();
        density.densitySource = () -> now[0];
        // Density 2 makes 10 dp into 20 px. After the source is swapped to density 3 the same call
        // gives 30, so the value is read on each call, not cached.
        assertEquals(20, density.roundToPx(10f));
        now[0] = new DensityImpl(3f, 1.5f);
        assertEquals(30, density.roundToPx(10f));
        assertEquals(1.5f, density.getFontScale(), 0f);
        TransformHandle handle = density.attachDrawer(owner.layerBlock.block);
        // The returned handle is also stored as the wrapper's drawer.
        assertSame(handle, density.drawer);
        assertSame(owner.layerBlock.block, handle.callback);
        // ScrollConstants: the platform's friction, and the deceleration rate ln 0.78 / ln 0.9
        assertEquals(ViewConfiguration.getScrollFriction(), ScrollConstants.SCROLL_FRICTION, 0f);
        // ln 0.78 / ln 0.9 is about 2.358, so the constant minus one is about 1.358.
        assertEquals(1.358, ScrollConstants.DECELERATION_RATE_MINUS_ONE, 1e-3);
    }

    @Test
    public void layoutHelpers() {
        SpringSimulation spring = new SpringSimulation();
        spring.anchor = 10f;
        spring.damping = 1.0;
        // Steps from position 11, one unit from the anchor, with velocity 0 over 1000 ms.
        long step = spring.step(11f, 0f, 1000L);
        // The expected values equal (1 + t)e^-t for the displacement and -t e^-t for the velocity
        // at t = 1, giving 10 + 2/e and -1/e. The result packs position as x and velocity as y.
        assertEquals(10f + 2 / Math.E, Offsets.x(step), 1e-5);
        assertEquals(-1 / Math.E, Offsets.y(step), 1e-5);

        int[] calls = {0};
        PositionController viewModel = new PositionController() {
            public void M0() {
                calls[0]++;
            }
        };
        viewModel.F = Offsets.pack(1f, 2f);
        // Kind 0 runs the controller's `M0` once.
        new OffsetSupplier(viewModel, (byte) 0).invoke();
        assertEquals(1, calls[0]);
        // Kind 1 returns the stored offset `F` boxed.
        assertEquals(viewModel.F, ((BoxedOffset) new OffsetSupplier(viewModel, (byte) 1).invoke()).packedValue);
        // With no coordinates set, kind 2 returns this fixed packed value.
        assertEquals(9205357640488583168L, ((BoxedOffset) new OffsetSupplier(viewModel, (byte) 2).invoke()).packedValue);
        viewModel.coordinatesState.setValue((LayoutCoordinates) local -> Offsets.plus(local, Offsets.pack(3f, 4f)));
        // Kind 2 maps the zero offset through the coordinates, so adding (3, 4) gives exactly (3,
        // 4).
        assertEquals(Offsets.pack(3f, 4f), ((BoxedOffset) new OffsetSupplier(viewModel, (byte) 2).invoke()).packedValue);

        long constraints = ConstraintsFactory.create(0, 100, 0, Integer.MAX_VALUE);
        BoxWithConstraintsKey key = new BoxWithConstraintsKey(new DensityImpl(2f, 1f), constraints);
        assertEquals(key, new BoxWithConstraintsKey(new DensityImpl(2f, 1f), constraints));
        assertEquals(key.hashCode(), new BoxWithConstraintsKey(new DensityImpl(2f, 1f), constraints).hashCode());
        // Keys differ when their densities differ, even with the same constraints.
        assertFalse(key.equals(new BoxWithConstraintsKey(new DensityImpl(3f, 1f), constraints)));
        // An unbounded max height prints as Infinity.
        assertTrue(key.toString().contains("maxWidth = 100, minHeight = 0, maxHeight = Infinity"));
        assertEquals("HistoricalChange(uptimeMillis=5, position=Offset(1.0, 2.0), scaleFactor=1.5, panOffset=Offset(0.0, -1.0))",
                new HistoricalChange(5, Offsets.pack(1f, 2f), 1.5f, Offsets.pack(0f, -1f), 9).toString());
        assertEquals(new UnsetCollectionInfo(), new UnsetCollectionInfo());
        // Every instance is equal to every other, and the hash is always -32.
        assertEquals(-32, new UnsetCollectionInfo().hashCode());
    }
}
