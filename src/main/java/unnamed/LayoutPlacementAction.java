/*
 * Runs one of three layout steps for a LayoutNodeState, chosen by the mode byte. Mode 0 runs the
 * children block on the outer coordinator. Mode 1 runs a child placement pass: it resets each
 * child's order and alignment-line usage, lets the measure result place the children, then
 * compares the new place orders with the saved ones to invalidate ordering and mark dropped
 * children unplaced. Any other mode places the outer coordinator at the stored position and
 * z-index. Every mode returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutPlacementAction implements Action {
    public final byte mode;
    public final LayoutNodeState layoutNodeState;

    public LayoutPlacementAction(LayoutNodeState layoutNodeState, byte mode) {
        this.mode = mode;
        this.layoutNodeState = layoutNodeState;
    }

    @Override
    public final Object invoke() {

        byte mode = this.mode;
        // Created lazily, only when some child is already flagged placedByParent before the pass.
        NodeSet postLookaheadPlaced = null;
        Unit unit = Unit.INSTANCE;
        LayoutNodeState layoutNodeState = this.layoutNodeState;

        switch (mode) {
            case 0:
                layoutNodeState.nodeLayout.outer().runBlock(layoutNodeState.childrenBlock); break;
            case 1:
                    NodeLayout nodeLayout = layoutNodeState.nodeLayout;
                    // Restarts the parent's order counter at zero before the children are placed
                    // again.
                    nodeLayout.nextOrder = 0;
                    LayoutNode root = nodeLayout.node;
                    NodeList childList = root.children();
                    Object[] nodes = childList.items;
                    int length = childList.count;
                    int i = 0;
                    while (i < length) {
                        final LayoutNode l = (LayoutNode) nodes[i];
                        i++;
                        LayoutNodeState placeOrder = l.layout.measureDelegate;
                        // Saves last pass's order, then sets the current one to Integer.MAX_VALUE;
                        // a child still at that value after placement was not placed this pass.
                        placeOrder.previousOrder = placeOrder.order;
                        placeOrder.order = Integer.MAX_VALUE;
                        placeOrder.placedThisPass = false;
                        // A child last used inside the layout block drops back to NotUsed; other
                        // usages are kept.
                        if (placeOrder.usage == ParentUsage.InLayoutBlock)
                            placeOrder.usage = ParentUsage.NotUsed;
                    }
                childList = root.children();
                    Object[] items = childList.items;
                    int itemCount = childList.count;
                    int pos = 0;
                    while (pos < itemCount) {
                        LayoutNode o = (LayoutNode) items[pos];
                        pos++;
                        // Clears each child's alignment-line used flag before placement; the final
                        // loop copies it to previousUsed.
                        o.layout.measureDelegate.lines.used = false;
                    }
                    NodeChildren sortedChildren = (NodeChildren) root.sortedChildren();
                    int sortedCount = sortedChildren.backing.count;
                    int sortedIndex = 0;
                    while (sortedIndex < sortedCount) {
                        LayoutNode sortedChild = (LayoutNode) sortedChildren.get(sortedIndex);
                        // Children already flagged placedByParent are remembered so their flag can
                        // be restored after placement.
                        if (sortedChild.nodes.outer.placedByParent) {
                            if (postLookaheadPlaced == null) {
                                postLookaheadPlaced = new NodeSet();
                            }
                            postLookaheadPlaced.add(sortedChild);
                        }
                        // During placement every child takes the inner node's placedByParent
                        // value.
                        sortedChild.nodes.outer.placedByParent = layoutNodeState.innerNode().placedByParent;
                        sortedIndex++;
                    }
                    // Children are placed here, after the loops above have reset order and usage.
                    layoutNodeState.innerNode().measureResult().placeChildren();
                    NodeChildren sortedAgain = (NodeChildren) root.sortedChildren();
                    int count = sortedAgain.backing.count;
                    int index = 0;
                    while (index < count) {
                        LayoutNode zSortedChildren = (LayoutNode) sortedAgain.get(index);
                        boolean isPostLookaheadPlaced = false;
                        if (postLookaheadPlaced != null) {
                            isPostLookaheadPlaced = postLookaheadPlaced.contains(zSortedChildren);
                        }
                        // Restores the flag: true only for children remembered before placement,
                        // false for all others.
                        zSortedChildren.nodes.outer.placedByParent = isPostLookaheadPlaced;
                        index++;
                    }
                    NodeList nodeList = root.children();
                    Object[] nodeItems = nodeList.items;
                    int nodeCount = nodeList.count;
                    int nodeIndex = 0;
                    while (nodeIndex < nodeCount) {
                        LayoutNode node = (LayoutNode) nodeItems[nodeIndex];
                        NodeLayout nodeDelegate = node.layout;
                        // A changed order, for example 2 before and 0 now, invalidates the
                        // parent's child order and its parent; an order left at Integer.MAX_VALUE
                        // also marks the child unplaced.
                        if (nodeDelegate.measureDelegate.previousOrder != node.placeOrder()) {
                            root.invalidateOrder();
                            root.invalidateParent();
                            if (node.placeOrder() == Integer.MAX_VALUE) {
                                // Lookahead placement is cleared only for children in lookahead or
                                // that are lookahead roots.
                                if (nodeDelegate.lookaheadFlag || NodeChecks.isLookaheadRoot(node)) {
                                    LookaheadDelegate placeOuterCoordinatorLayer = nodeDelegate.lookaheadDelegate;
                                    placeOuterCoordinatorLayer.setPlaced(false);
                                }
                                nodeDelegate.measureDelegate.markUnplaced();
                            }
                        }
                        nodeIndex++;
                    }
                    NodeList lastList = root.children();
                    Object[] lastItems = lastList.items;
                    int lastCount = lastList.count;
                    int lastIndex = 0;
                    while (lastIndex < lastCount) {
                        AlignmentLinesState lineState = ((LayoutNode) lastItems[lastIndex]).layout.measureDelegate.lines;
                        // Keeps this pass's used flag as previousUsed for the next pass.
                        lineState.previousUsed = lineState.used;
                        lastIndex++;
                    }
                break;
            default:
                NodeLayout nodeLaout = layoutNodeState.nodeLayout;
                PlacementContext placementScope;

                // The placement context comes from the outer coordinator's parent, or from the
                // owner view when there is no parent.
                PlaceableBase parent = nodeLaout.outer().parent;
                if (parent != null) {
                    placementScope = parent.placementContext;
                } else {
                    placementScope = ((OwnerView) Owners.require(nodeLaout.node)).getPlacementScope();
                }
                Function1 layerBlock = layoutNodeState.layerBlock;
                // Without a layer block the coordinator is placed with a null block; otherwise the
                // same steps run and the block is passed along.
                if (layerBlock == null) {
                    Coordinator placementHelper = nodeLaout.outer();
                    long l = layoutNodeState.position;
                    float layerZIndex = layoutNodeState.zIndex;
                    placementScope.prepare(placementHelper);
                    // The target is the stored position plus the coordinator's own offset, both
                    // long-encoded offsets summed by Offsets.add.
                    placementHelper.placeAt(Offsets.add(l, placementHelper.offset), layerZIndex, null);
                    break;
                }
                Coordinator placementHelper2 = nodeLaout.outer();
                long position = layoutNodeState.position;
                float zIndex = layoutNodeState.zIndex;
                placementScope.prepare(placementHelper2);
                placementHelper2.placeAt(Offsets.add(position, placementHelper2.offset), zIndex, layerBlock);
        }
        return unit;

    }
}
